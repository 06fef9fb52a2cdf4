/*
 * Binds one favorite travel item (hotel, activity, car rental or other) into a RecyclerView row.
 * The display's service name picks the icon, placeholder image and service label. Name and
 * location text, debounced taps and the promotion ribbons are then set the same way for every
 * item. The callback is nullable, so with no callback the taps do nothing.
 */
package favorite.shop

import androidx.recyclerview.widget.RecyclerView
import app.common.enums.ProductType
import app.favorite.ota.FavoriteOtaDataDisplay
import app.util3.loadWithPlaceholder
import app.util3.setOnClickDebounced
import bindings.ItemFavoriteOtaBinding
import delivery.ItemActions
import ribbon.OtaRibbonOverlay
import ribbon.RibbonCarouselType
import th.`in`.robinhood.R

class OtaViewHolder(private val itemBinding: ItemFavoriteOtaBinding, private val callback: ItemActions?
) : RecyclerView.ViewHolder(itemBinding.root) {
    fun bind(display: FavoriteOtaDataDisplay) {
        with(itemBinding) {
            // The service name string is matched case-sensitively against the ProductType enum
            // constant names. For example, "HOTEL" takes the first branch, while "hotel" or any
            // unlisted value drops to the ticket branch.
            when(display.serviceName){
                ProductType.HOTEL.name -> {
                    serviceTypeIcon.setImageResource(R.drawable.ic_ota_hotel)
                    productImage.loadWithPlaceholder(display.productImage,R.drawable.bg_common_ota_hotel_placeholder)
                    productServiceName.text = itemView.context.getString(R.string.common_ota_hotel_service)
                }
                ProductType.ACTIVITY.name -> {
                    serviceTypeIcon.setImageResource(R.drawable.ic_ota_activity)
                    // Only the car-rental branch uses the car placeholder. The activity branch,
                    // like the hotel and ticket branches, uses the hotel placeholder.
                    productImage.loadWithPlaceholder(display.productImage,R.drawable.bg_common_ota_hotel_placeholder)
                    productServiceName.text = itemView.context.getString(R.string.common_ota_activity_service)
                }
                ProductType.CARRENTAL.name -> {
                    serviceTypeIcon.setImageResource(R.drawable.ic_ota_car)
                    productImage.loadWithPlaceholder(display.productImage,R.drawable.bg_common_ota_car_placeholder)
                    productServiceName.text = itemView.context.getString(R.string.common_ota_car_rental_service)
                }
                else -> {
                    serviceTypeIcon.setImageResource(R.drawable.ic_ota_ticket)
                    productImage.loadWithPlaceholder(display.productImage,R.drawable.bg_common_ota_hotel_placeholder)
                    productServiceName.text = itemView.context.getString(R.string.common_ota_ticket_service)
                }
            }
            // These texts are set outside the when, so they apply to every service type.
            productName.text = display.productName
            locationName.text = display.displayLocationName
            // A debounced tap on the favorite icon passes the whole display item to
            // onDeliveryPointSelected. A tap anywhere else on the row goes to
            // onDeliveryPointChanged.
            favoriteIcon.setOnClickDebounced {
                callback?.onDeliveryPointSelected(display)
            }
            rootLayout.setOnClickDebounced {
                callback?.onDeliveryPointChanged(display)
            }

            // Promotions fill the left and right ribbon frames, each with two text lines, and are
            // sized for the SEARCH_RESULT placement.
            OtaRibbonOverlay.bindOverlays(
                context = itemView.context,
                overlayList = display.promotionList,
                rightFrameLayout = overlayRight,
                leftFrameLayout = overlayLeft,
                rightLayoutLine1 = overlayRightLine1,
                rightLayoutLine2 = overlayRightLine2,
                leftLayoutLine1 = overlayLeftLine1,
                leftLayoutLine2 = overlayLeftLine2,
                placement = RibbonCarouselType.SEARCH_RESULT
            )
        }
    }
}
