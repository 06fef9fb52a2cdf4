/*
 * Defines the screen that FeedbackPresenter feeds with the rating setup, confirmation results and
 * errors for the rider feedback flow.
 */
package app.rider.feedback

import app.errors.factories.ErrorDisplay
import app.rating.RatingAndTippingConfigDisplay
import app.rating.RiderRatingConfirmDisplay
import app.ui.LoadingAndErrorView

interface FeedbackView : LoadingAndErrorView {
    fun showFeedbackDisplay(ratingConfig: RatingAndTippingConfigDisplay?)
    fun showRiderProfile(riderAndWord: RiderRatingConfirmDisplay)
    /**
     * The flag defaults to false; FeedbackPresenter passes true only for network errors.
     */
    fun showError(errorDisplay: ErrorDisplay, show: Boolean = false)
    fun showErrorCode(errorCode: Int, errorMessage: String)
    fun showSubmitted()
    fun showRiderName(riderName: String?)
}
