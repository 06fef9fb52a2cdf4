/*
 * Fills one large carousel card from a LandingDataDisplay: name, description, image, sponsored
 * tag, distance, rating, ribbon, closed state and overlays. It also sets the click action and a
 * position-based content description. Every optional view is explicitly shown or hidden on each
 * bind, because recycled holders keep the visibility left by their previous item.
 */
package app.food.landing

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.consent.model2.DisplayState
import app.deliverypoint.LandingDataDisplay
import app.display3.AuthenticationConfigDisplay
import app.listener.ItemListener
import app.listener.SearchListener
import app.ui.binding.LargeCarouselItemBinding
import app.util2.invokeIf
import overlay.OverlaySize
import overlay.OverlayTextBinder
import th.`in`.robinhood.R
import res.ids.hide
import res.ids.loadImageWithPlaceholderAndError
import res.ids.setOnClick
import res.ids.show

class LandingItemViewHolder(
  private val itemBinding: LargeCarouselItemBinding,
  private val authenticationConfigDisplay: AuthenticationConfigDisplay
) : RecyclerView.ViewHolder(itemBinding.root) {

  fun bind(
    itemView: View,
    landingListData: LandingDataDisplay,
    position: Int,
    totalSize: Int,
    listener: ItemListener<LandingDataDisplay>,
    sectionName: String,
    sectionListener: SearchListener?
  ) {
    itemBinding.apply {
      // The divider shows only when position equals totalSize; in every other case the elvis
      // branch hides it.
      invokeIf(position == totalSize) {
        divider.show()
      } ?: divider.hide()

      nameText.text = landingListData.name
      descriptionText.text = landingListData.description
      shopIcon.loadImageWithPlaceholderAndError(landingListData.image, R.drawable.img_default_search, R.drawable.img_default_search)

      // sponsored is nullable, and == true treats null the same as false.
      if (landingListData.sponsored == true) {
        sponsoredText.show()
      } else {
        sponsoredText.hide()
      }


      // A click on a sponsored item first reports sectionName to the optional section listener and
      // then passes the item to the item listener. Unsponsored items, or a null sectionListener,
      // give only the item callback.
      itemView.setOnClick {
        landingListData.apply {
          if (sponsored == true) {
            sectionListener ?.onSearch(sectionName)
          }

          listener.onCallbackItemData(landingListData)
        }
      }

      // Distance needs both conditions: the config string must equal the DISPLAY enum's name, and
      // displacement must be non-empty. A displacement like "2.5" is formatted into the km string
      // resource.
      if(authenticationConfigDisplay.landingDeliveryDistance == DisplayState.DISPLAY.name
        && landingListData.displacement.isNotEmpty()) {
        displacementText.show()
        displacementText.text = itemView.context.getString(
          R.string.landing_displacement_unit_km,
          landingListData.displacement
        )
      } else {
        displacementText.hide()
      }


      landingListData.apply {
        // When showRatingFlag is false, all three rating views are hidden. When it is true, the
        // total-count line additionally needs a non-empty formattedRatingTotal.
        if(showRatingFlag) {
          ratingScoreText.show()
          starIcon.show()
          ratingScoreText.text = ratingScore.toString()

          if (formattedRatingTotal.isNotEmpty()) {
            restaurantRatingTotalText.show()
            restaurantRatingTotalText.text = itemView.context.getString(
              R.string.merchant_landing_rating,
              formattedRatingTotal
            )
          } else {
            restaurantRatingTotalText.hide()
          }
        } else {
          ratingScoreText.hide()
          starIcon.hide()
          restaurantRatingTotalText.hide()
        }

        // This is an exact, case-sensitive match. Any other ribbon value, including null, hides
        // both ribbon views.
        if (ribbon == "RECOMMENDED") {
          ribbonText.show()
          bottomRibbonIcon.show()
        } else {
          ribbonText.hide()
          bottomRibbonIcon.hide()
        }

        OverlayTextBinder.updateCloseButton(this.enableStatus, itemBinding.closeShopIcon, closeShopText)

        OverlayTextBinder.bindOverlays(
          itemView.context,
          this.overlay,
          ribbonOverlayRightLayout,
          ribbonOverlayLeftLayout,
          ribbonOverlayRightLine1Text,
          ribbonOverlayRightLine2Text,
          ribbonOverlayLeftLine1Text,
          ribbonOverlayLeftLine2Text,
          OverlaySize.LARGE_CAROUSEL
        )
      }
      /* Adding position on carousel */
      root.contentDescription = itemView.context
        .getString(R.string.large_carousel_item_automate, position.toString())
    }
  }
}
