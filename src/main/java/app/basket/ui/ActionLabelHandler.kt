/*
 * Maps the authentication config to a display config through the presenter, then runs three
 * separate checks for delivery time, fee and distance. Each check either shows a value from
 * DeliveryInfoDisplay or makes a different view call.
 */
package app.basket.ui

import app.display.DeliveryInfoDisplay
import app.view2.FeedbackView
import auth.AuthenticationConfig

class ActionLabelHandler(
    private val presenter: LandingPresenter,
    private val view: FeedbackView,
    private val deliveryInfo: DeliveryInfoDisplay
) {
    fun accept(authConfig: AuthenticationConfig) {
        val displayConfig = presenter.authenticationConfigDisplayMapper.mapDeliveryInfo(authConfig)

        // Each check matches only the exact string "DISPLAY", and any other value takes the else
        // call. The outcome of one check never affects the other two.
        when (displayConfig.merchantDeliveryTime) {
            "DISPLAY" -> view.showSubtitle(deliveryInfo.duration)
            else -> view.resetForm()
        }

        when (displayConfig.merchantDeliveryFee) {
            "DISPLAY" -> view.showTitle(deliveryInfo.price.toString())
            else -> view.hideKeyboard6()
        }

        when (displayConfig.merchantDeliveryDistance) {
            "DISPLAY" -> view.showLink(deliveryInfo.distance)
            else -> view.showSuccess()
        }
    }
}
