/*
 * Loads the rating and tipping setup for a rider and submits the user's rating, tip and chosen
 * feedback ids, passing each result or mapped error to FeedbackView. The rider name is kept in a
 * field between loadOrderDetails and the later success callback that shows it.
 */
package app.rider.feedback

import app.logging.Logger2
import app.tipping.TippingUseCase
import app.tipping2.TippingFeedbackRequest
import app.util3.orZeroInt
import th.co.selrira.common.errors.ErrorMessageMapper
import th.co.selrira.common.errors.RetrofitException
import th.co.selrira.common.presenter.BasePresenter

import javax.inject.Inject

class FeedbackPresenter @Inject constructor(errorDisplayMapper: ErrorMessageMapper, private val controller: TippingUseCase)
    : BasePresenter<FeedbackView>(errorDisplayMapper) {

    override fun disposeController() {
        controller.disposeAll()
    }

    override fun onDestroy() {
        controller.disposeAll()
        super.onDestroy()
    }

    /**
     * Empty until loadOrderDetails runs; it is read in the rating-records callback, which may run
     * after a newer call has replaced it.
     */
    private var currentRiderName: String = ""

    fun loadOrderDetails(orderId: String, profilePictureUrl: String, riderName: String, shopName: String, language: String, serviceType: String) {
        currentRiderName = riderName
        doInView {
            showSubmitted()
            loadRiderProfile(orderId, language, serviceType)
        }
    }

    private fun loadRiderProfile(orderId: String, language: String, serviceType: String) {
        doInView {
            showLoading()
            controller.loadRatingRecords(serviceType, {
                hideLoading()
                showRiderName(currentRiderName)
                showFeedbackDisplay(it)
                // Null parts render as the text null in this log line, so a missing config still
                // logs.
                Logger2.verbose("${it?.tippingConfigs?.tippingLabelEn}:${it?.ratingsConfig?.firstOrNull()?.ratingDescriptionEn}")
            },
                    {
                        hideLoading()
                        showError(errorDisplayMapper.mapError(it))
                    })
        }
    }

    fun submitFeedback(riderId: String, orderId: String, ratingPoints: Int, feedbackIds: List<Int>, tippingAmount: Int, serviceName: String) {
        val tippingFeedbackRequest = TippingFeedbackRequest(riderId, orderId, ratingPoints, feedbackIds, tippingAmount, serviceName)
        doInView {
            showLoading()
            controller.confirmRating(tippingFeedbackRequest, {
                hideLoading()
                // When ratingConfirmStatusDisplay is null, the code goes through orZeroInt and the
                // description passed is empty; the rider profile is shown after it.
                showErrorCode(it.ratingConfirmStatusDisplay?.code.orZeroInt(), it.ratingConfirmStatusDisplay?.description
                        ?: "")
                showRiderProfile(it)
            }, {
                hideLoading()
                // Only network-kind RetrofitExceptions pass true as showError's flag; every other
                // failure uses its default of false.
                if (it is RetrofitException) {
                    when (it.errorType) {
                        RetrofitException.ErrorKind.NETWORK -> showError(errorDisplayMapper.mapError(it), true)
                        else -> showError(errorDisplayMapper.mapError(it))
                    }
                } else {
                    showError(errorDisplayMapper.mapError(it))
                }
                // After the error is shown, showErrorCode gets code 0 and the mapped message, or
                // empty text when that message is null.
                showErrorCode(0, errorDisplayMapper.mapError(it).messageOrEmpty ?: "")
            }
            )
        }
    }
}
