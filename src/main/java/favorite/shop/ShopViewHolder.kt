/*
 * Binds one favorite shop into a RecyclerView row. The serviceType fixed at construction decides
 * the fallback image and which callback methods the taps and position check call. Each bind sets
 * photo, texts and formatted distance. It shows or hides the rating and closed-shop views and
 * wires debounced taps. It then binds ribbon overlays and finally, for rows near the top of the
 * list, calls one more callback. Both the shown and hidden states are set on every bind, so a
 * recycled row never keeps views from its previous shop.
 */
package favorite.shop

import androidx.recyclerview.widget.RecyclerView
import app.common.enums.BannerType
import app.favorite.ota.FavoriteShopDataDisplay
import app.util3.ifTrueGet
import app.util3.isLessThan
import app.util3.loadWithPlaceholder
import app.util3.setGone
import app.util3.setOnClickDebounced
import app.util3.setVisible
import bindings.ItemFavoriteMartBinding
import delivery.ItemActions
import ribbon.RibbonCarouselType
import ribbon.RibbonOverlay
import th.`in`.robinhood.R
import th.`in`.robinhood.favorite.R as FavoriteR

class ShopViewHolder(private val itemBinding: ItemFavoriteMartBinding, private val callback: ItemActions?, private val serviceType: String
) : RecyclerView.ViewHolder(itemBinding.root) {

    companion object {

    }

    fun bind(display: FavoriteShopDataDisplay) {
        with(itemBinding) {
            ivShopImage.loadWithPlaceholder(
                display.shopPhoto,
                if (serviceType == BannerType.MART.name) R.drawable.img_common_default_search_mart else R.drawable.img_common_default_search
            )

            tvShopName.text = display.shopName

            tvShopDetail.text = display.shopDescription

            // The distance value is passed as the format argument of the favorite_shop_distance
            // string resource.
            tvShopDistance.text = itemView.context.getString(FavoriteR.string.favorite_shop_distance , display.distance)

            // The star and score are shown or hidden together, and the score is written only when
            // shown.
            if (display.showRatingFlag) {
                ivStarIcon.setVisible()
                tvRatingScore.setVisible()
                tvRatingScore.text = display.ratingScore.toString()
            } else {
                ivStarIcon.setGone()
                tvRatingScore.setGone()
            }

            // An active shop hides the closed-shop icon and status text
            display.isShopActive.ifTrueGet {
                hideStatusViews()
            } ?: showStatusViews()

            // For "FOOD" the tap calls onRetry, and for "MART" it calls onAddressRemoved. After
            // that, onAddressError runs with the serviceType for every value, including types
            // matched by neither branch.
            ivFavorite.setOnClickDebounced {
                callback?.apply {
                    when (serviceType) {
                        "FOOD" -> onRetry(display)
                        "MART" -> onAddressRemoved(display)
                    }
                    onAddressError(display,serviceType)
                }
            }

            // Each known type fires two callbacks in a fixed order: "FOOD" calls onDismiss then
            // onAddressClick, and "MART" calls onAddressConfirmed then onClearAddress. Any other
            // serviceType does nothing.
            rootLayout.setOnClickDebounced {
                callback?.apply {
                    when(serviceType) {
                        "FOOD" -> {
                            onDismiss(display)
                            onAddressClick(display)
                        }
                        "MART" -> {
                            onAddressConfirmed(display)
                            onClearAddress(display)
                        }
                    }
                }
            }

            // Shop overlays use the FAVORITE_OVERLAY carousel type as their width limit.
            RibbonOverlay.bindOverlays(
                context = itemView.context,
                overlays = display.shopOverlay,
                viewOverlayRight = csLayoutRibbonOverlayRight,
                viewOverlayLeft = csLayoutRibbonOverlayLeft,
                tvOverlayRightLine1 = tvRibbonOverlayRightLine1,
                tvOverlayRightLine2 = tvRibbonOverlayRightLine2,
                tvOverlayLeftLine1 = tvRibbonOverlayLeftLine1,
                tvOverlayLeftLine2 = tvRibbonOverlayLeftLine2,
                maxWidth = RibbonCarouselType.FAVORITE_OVERLAY
            )

            // This runs during bind, not on a tap, for every row whose adapter position is below
            // 20. It fires again each time such a row is rebound. Position 5 with "MART" calls
            // onAddressEdit, and position 5 with "FOOD" calls onSearchAddress.
            adapterPosition.isLessThan(20).ifTrueGet {
                when (serviceType) {
                    "MART" -> callback?.onAddressEdit(display)
                    else -> callback?.onSearchAddress(display)
                }
            }

        }
    }

    /**
     * Shows the closed-shop icon and its status text, used when the shop is not active.
     */
    private fun showStatusViews() {
        with(itemBinding) {
            ivCloseShop.setVisible()
            tvShopStatus.setVisible()
        }
    }

    /**
     * Hides both closed-shop views together, so they never show out of step.
     */
    private fun hideStatusViews() {
        with(itemBinding) {
            ivCloseShop.setGone()
            tvShopStatus.setGone()
        }
    }

}
