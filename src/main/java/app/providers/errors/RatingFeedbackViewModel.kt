package app.providers.errors

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import rating.RatingController
import app.rating4.RatingMerchantLanding
import rating2.RatingMerchantConfirmRequest
import rating2.RatingMerchantLandingRequest
import th.co.selrira.common.errors.ErrorButton
import th.co.selrira.common.errors.ErrorMessageMapper
import th.co.selrira.common.errors.RetrofitException
import app.common.state.UiState
import app.util.EventLiveData
import app.viewmodel.BaseViewModel

class RatingFeedbackViewModel @Inject constructor(
    private val ratingController: RatingController,
    errorDisplayMapper: ErrorMessageMapper
): BaseViewModel(errorDisplayMapper) {
    /**
     * stateLiveData and events read .value during construction, so both lazy delegates are created
     * at once.
     */
    private val liveDataDelegate = lazy {
        MutableLiveData<RatingMerchantLanding>()
    }
    private val eventDelegate = lazy {
        EventLiveData<UiState>()
    }
    val stateLiveData: LiveData<RatingMerchantLanding> = liveDataDelegate.value
    val events: EventLiveData<UiState> = eventDelegate.value

    /**
     * Fetch feedback detail
     *
     * @param shopId shop id
     * @param service service
     */
    fun fetchFeedbackDetail(shopId: Long, service: String) {
        // Both callbacks clear loading before publishing a result, so the spinner is gone when the
        // outcome is handled.
        loadingState.setValue(true)
        val request = RatingMerchantLandingRequest(shopId, service)
        ratingController.fetchLanding(request, {
            loadingState.setValue(false)
            // Data is posted before EmptyState (the screen shows its prompt) so observers reacting to the event can read it.
            liveDataDelegate.value.setValue(it)
            events.setValue(UiState.EmptyState)
        }, {
            loadingState.setValue(false)
            reportRatingError(it)
        })
    }

    /**
     * Submit rating and feedback
     *
     * @param ratingScore rating score
     * @param feedbackIds feedback ids
     * @param orderId order id
     * @param service service
     * @param shopId shop id
     */
    fun submitFeedback(
        ratingScore: Int,
        feedbackIds: List<Int>,
        orderId: String,
        service: String,
        shopId: String
    ) {
        val request = RatingMerchantConfirmRequest(ratingScore, feedbackIds, orderId, service, shopId)
        loadingState.setValue(true)
        ratingController.confirmRating(request, {
            loadingState.setValue(false)
            events.setValue(UiState.LoadingState)
        }, {
            loadingState.setValue(false)
            reportFeedbackError(it)
        })
    }

    /**
     * Codes 1899, 1999 and 3000 produce a FailureState that navigates back. Any other code, a
     * missing code, or a non-Retrofit error gives SuccessState (the screen answers it with the no-internet popup).
     */
    private fun reportRatingError(error: Throwable) {
        if (error is RetrofitException) {
            when (error.errorResponse?.error?.code) {
                "1899", "1999", "3000" -> {
                    events.setValue(UiState.FailureState(
                        errorDisplayMapper.mapErrorWithAction(
                            error,
                            ErrorButton.ButtonAction.NAVIGATE_BACK
                        )
                    ))
                }
                else -> {
                    events.setValue(UiState.SuccessState)
                }
            }
        } else {
            events.setValue(UiState.SuccessState)
        }
    }

    /**
     * Submit errors use ErrorState, not FailureState. Only 3000 navigates back; other Retrofit
     * errors just dismiss. Non-Retrofit errors give SuccessState (the no-internet popup).
     */
    private fun reportFeedbackError(error: Throwable) {
        if (error is RetrofitException) {
            when (error.errorResponse?.error?.code) {
                "3000" -> {
                    events.setValue(UiState.ErrorState(
                        errorDisplayMapper.mapErrorWithAction(
                            error,
                            ErrorButton.ButtonAction.NAVIGATE_BACK
                        )
                    ))
                }
                else -> {
                    events.setValue(UiState.ErrorState(
                        errorDisplayMapper.mapErrorWithAction(
                            error,
                            ErrorButton.ButtonAction.JUST_DISMISS
                        )
                    ))
                }
            }
        } else {
            events.setValue(UiState.SuccessState)
        }
    }

    companion object
}
