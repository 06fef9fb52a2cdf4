/*
 * Fills one medium carousel card from a LandingDataDisplay: padding by position, name, image,
 * sponsored label, delivery time, distance, rating, closed overlay, ribbon overlays and an
 * accessibility description. Each optional view is set visible or hidden on every bind, so a
 * recycled card keeps nothing from its last item. A click passes the item to the item listener,
 * and for sponsored items first reports sectionName to the search listener. Dimensions and rating
 * text come from the constructor context; other strings use itemView.context.
 */
package app.food.landing

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.deliverypoint.LandingDataDisplay
import app.display3.AuthenticationConfigDisplay
import app.listener.ItemListener
import app.listener.SearchListener
import app.ui.binding.LandingMediumCarouselBinding
import overlay.OverlaySize
import overlay.OverlayTextBinder
import th.`in`.robinhood.R
import res.ids.loadImageWithPlaceholderAndError
import res.ids.setGone
import res.ids.setInvisible
import res.ids.setOnClick
import res.ids.setVisible

class LandingItemViewHolder2(
    private val context: Context,
    private val itemBinding: LandingMediumCarouselBinding,
    private val authenticationConfigDisplay: AuthenticationConfigDisplay,
) : RecyclerView.ViewHolder(itemBinding.root) {

    /**
     * Position 0 gets left padding and a position equal to adapterSize gets right padding; every
     * other position is reset to none so a recycled card does not keep old padding.
     */
    private fun applyPadding(containerView: ViewGroup, itemPosition: Int, adapterSize: Int) {
        if (itemPosition == 0) {
            val horizontal = context.resources.getDimension(R.dimen.default_margin_10).toInt()
            containerView.setPadding(horizontal, 0, 0, 0)
        } else if (itemPosition == adapterSize && itemPosition != 0) {
            val horizontal = context.resources.getDimension(R.dimen.default_margin_10).toInt()
            containerView.setPadding(0, 0, horizontal, 0)
        } else {
            containerView.setPadding(0, 0, 0, 0)
        }
    }

    fun bind(
        itemView: View,
        landingListData: LandingDataDisplay,
        itemPosition: Int,
        adapterSize: Int,
        listener: ItemListener<LandingDataDisplay>,
        sectionName: String,
        searchListener: SearchListener?
    ) = with(itemBinding) {

        applyPadding(rootContainer, itemPosition, adapterSize)

        shopName.text = landingListData.name
        // The same drawable serves as both placeholder and error image.
        val errorImage = R.drawable.img_medium_default

        loadImageWithPlaceholderAndError(
            ivShop,
            landingListData.image,
            errorImage,
            errorImage
        )

        // sponsored is nullable; null counts as not sponsored.
        if (landingListData.sponsored == true) tvSponsored.setVisible() else tvSponsored.setGone()
        itemView.setOnClick {
            // The search listener is told before the item callback runs.
            if (landingListData.sponsored == true) searchListener?.onSearch(sectionName)
            listener.onCallbackItemData(landingListData)
        }

        // An empty delivery time hides the clock icon along with its text.
        val hasDeliveryTime = landingListData.deliveryTime.isNotEmpty()
        if (hasDeliveryTime) {
            tvDeliveryTime.setVisible()
            ivTime.setVisible()
            val deliveryTimeTextUnit =
                itemView.context
                    .getString(R.string.landing_delivery_time_unit_min, landingListData.deliveryTime)
            tvDeliveryTime.text = deliveryTimeTextUnit
        } else {
            tvDeliveryTime.setGone()
            ivTime.setGone()
        }

        val hasDisplacement = landingListData.displacement.isNotEmpty()
        if (hasDisplacement) {
            tvDisplacement.setVisible()
            val displacementTextUnit =
                itemView.context
                    .getString(R.string.landing_displacement_unit_km, landingListData.displacement)
            tvDisplacement.text = displacementTextUnit
        } else {
            tvDisplacement.setGone()
        }

        // When the rating is off, score and star become invisible, keeping their space, while the
        // total is removed entirely.
        if (landingListData.showRatingFlag) {
            tvRatingScore.setVisible()
            ivStarIcon.setVisible()
            tvRatingScore.text = landingListData.ratingScore.toString()

            // An empty formatted total hides only the total text; the score and star stay shown.
            val hasRatingTotal = landingListData.formattedRatingTotal.isNotEmpty()
            if (hasRatingTotal) {
                tvRestaurantRatingTotal.setVisible()
                val ratingTotalTextUnit = context.getString(
                    R.string.merchant_landing_rating, landingListData.formattedRatingTotal
                )
                tvRestaurantRatingTotal.text = ratingTotalTextUnit
            } else {
                tvRestaurantRatingTotal.setGone()
            }
        } else {
            tvRatingScore.setInvisible()
            ivStarIcon.setInvisible()
            tvRestaurantRatingTotal.setGone()
        }

        // enableStatus drives the closed-shop overlay on the delivery time layout.
        OverlayTextBinder.updateCloseButton(
            isOpen = landingListData.enableStatus,
            ivCloseShop = ivCloseShop,
            tvCloseShop = tvCloseShop,
            layoutOverlayContainer = csLayoutDeliveryTime
        )

        // Time and distance layouts depend on both open status and the two config flags.
        OverlayTextBinder.updateLayoutVisibility(
            isOpen = landingListData.enableStatus,
            showDeliveryTime = authenticationConfigDisplay.landingDeliveryTime,
            showDistance = authenticationConfigDisplay.landingDeliveryDistance,
            landingDeliveryTimeLayout = itemBinding.csLayoutDeliveryTime,
            landingDeliveryDisplacementLayout = itemBinding.csLayoutDisplacement
        )

        // Shadows the constructor context for the overlay call below.
        val context = itemView.context
        OverlayTextBinder.bindOverlays(
            context,
            landingListData.overlay,
            viewOverlayRight = csLayoutRibbonOverlayRight,
            viewOverlayLeft = csLayoutRibbonOverlayLeft,
            tvOverlayRightLine1 = tvRibbonOverlayRightLine1,
            tvOverlayRightLine2 = tvRibbonOverlayRightLine2,
            tvOverlayLeftLine1 = tvRibbonOverlayLeftLine1,
            tvOverlayLeftLine2 = tvRibbonOverlayLeftLine2,
            maxWidth = OverlaySize.MEDIUM_CAROUSEL
        )

        // The position is baked into the content description so each card is labelled apart.
        itemBinding.rootContainer.contentDescription =
            itemView.context.getString(
                R.string.medium_carousel_item_automate,
                itemPosition.toString()
            )
    }
}
