/*
 * Sets up the rider and rating section of an order detail screen. bind fills the chat entry and
 * the rider's name and photo, then picks the rating button's text, styling and click action. An
 * enabled rating decides this outright; otherwise ratableType is matched against RatingEligibility
 * names. Every click handler reports through the shared BasketPresenter, and the RATABLE handler
 * also restyles the button itself once the order date has passed.
 */
package app.orderhistory.viewholder

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.enums.RatingEligibility
import app.orderdisplay.OrderDetailDisplay
import app.ui.binding.OrderDetailRatingBinding
import ordering.basket.BasketPresenter
import th.`in`.robinhood.R
import java.util.Date
import ui.ViewUtils
import res.ids.applyGradientColors as applyClickableLinks
import res.ids.applyGradientColors
import res.ids.loadCircleImage

class OrderRatingViewHolder(
  private val itemBinding: OrderDetailRatingBinding,
  private val presenter: BasketPresenter
) : RecyclerView.ViewHolder(itemBinding.root) {

  fun bind(myOrderDetailDisplay: OrderDetailDisplay, showChatBadge: Boolean) {
    with(itemBinding){
      chatEntryView.setChatBadge(showChatBadge)
      chatEntryView.setOnClickListener { presenter.dismissView() }

      tvOrderTrackingDescriptionDriver.text = myOrderDetailDisplay.driver.name
      ivOrderTrackingDescriptionDriver.loadCircleImage(
        myOrderDetailDisplay.driver.image,
        R.drawable.ic_rider_placeholder
      )
      with(tvRatingOrderButton) {
        if (myOrderDetailDisplay.rating.isEnabled) {
          text = myOrderDetailDisplay.rating.text
          // applyClickableLinks is the same applyGradientColors function imported under a second
          // name, called here with the view alone.
          applyClickableLinks(this)
          setOnClickListener {
            presenter.exit()
          }
        } else {
          // A ratableType that matches no RatingEligibility constant name exactly falls
          // through to the else branch.
          when (RatingEligibility.values().firstOrNull { it.name == myOrderDetailDisplay.ratableType }) {
            RatingEligibility.RATABLE -> {
              text = myOrderDetailDisplay.rating.text
              applyClickableLinks(this)
              setOnClickListener {
                // Date is Comparable, so this compares the order date with the time of the tap,
                // not the time of binding; an order date earlier than now takes the error branch.
                if (Date() > myOrderDetailDisplay.date) {
                  presenter.error()
                  background =
                    ContextCompat.getDrawable(context, R.drawable.bg_secondary_button_outline)
                  text = myOrderDetailDisplay.rating.text
                  applyGradientColors(this, R.color.secondary_gray, R.color.secondary_gray)
                  // After the greyed restyle the button no longer takes taps until a later bind
                  // calls setOnClickListener, which makes the view clickable again.
                  isClickable = false
                } else {
                  presenter.onRetry()
                }
              }
            }
            // TIMEOUT and ALREADY_RATED get the same grey outline styling, and neither sets a
            // click listener.
            RatingEligibility.TIMEOUT -> {
              applyGradientColors(this, R.color.secondary_gray, R.color.secondary_gray)
              background =
                ContextCompat.getDrawable(context, R.drawable.bg_secondary_button_outline)
              text = myOrderDetailDisplay.rating.text
            }
            RatingEligibility.ALREADY_RATED -> {
              text = myOrderDetailDisplay.rating.text
              applyGradientColors(this, R.color.secondary_gray, R.color.secondary_gray)
              background =
                ContextCompat.getDrawable(context, R.drawable.bg_secondary_button_outline)
            }
            RatingEligibility.NOT_RATABLE -> {
              ViewUtils.hide(this)
            }
            else -> {

            }
          }
        }
      }
    }
  }

}
