package app.basket.ui

import app.display.LandingMerchantDisplay
import app.view2.FeedbackView
import kotlin.jvm.internal.Lambda

/**
 * Chooses the time slot message: clears the list when both hours are "00:00",
 * otherwise shows a warning with the close hour.
 */
class TimeSlotLambda(private val merchant: LandingMerchantDisplay, private val view: FeedbackView) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // Only "00:00" for both hours clears the list; any other pair shows the close hour.
        if (merchant.openHourOfDay == "00:00" && merchant.closeHourOfDay == "00:00") {
            view.clearList()
        } else {
            view.showWarning(merchant.closeHourOfDay)
        }
    }
}
