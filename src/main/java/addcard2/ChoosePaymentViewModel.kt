/*
 * Loads the payment list for an entry point, caches it in paymentSummary, and reports screen steps
 * as Action events. loadPaymentMethods fetches through the controller and maps the result with
 * DisplayMapper. updateSelectionEvent and getSelectablePaymentMethods read that cached value, so
 * before a load succeeds they see zeros and an empty card list. submitPaymentMethod turns a chosen
 * CardOptions into an edit request and posts Cancel on success, or Dismiss followed by error
 * routing on failure. Loading flags and error dialogs come from BaseViewModel, and onCleared
 * disposes the controller's pending work.
 */
package addcard2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.basket.request.PaymentMethodEditRequest
import app.basket.response.CardDetailDisplay
import app.basket.response.CardOptions
import app.basket.response.EWalletDisplay
import app.basket.response.EditCardDetailDisplay
import app.basket.response.MobileBankingDisplay
import app.basket.response.PaymentListDisplay
import app.common.enums.PaymentChannel2
import app.di.providers2.PaymentMethodViewModel
import app.mapper8.DisplayMapper
import app.state.Action
import app.util.EventLiveData
import app.viewmodel.BaseViewModel
import javax.inject.Inject
import th.co.selrira.common.errors.ErrorButton.ButtonAction.NAVIGATE_BACK
import th.co.selrira.common.errors.ErrorMessageMapper
import th.co.selrira.common.errors.RetrofitException

class ChoosePaymentViewModel @Inject constructor(
    private val controller: PaymentMethodViewModel,
    private val paymentMethodListMapper: DisplayMapper,
    errorDisplayMapper: ErrorMessageMapper
) : BaseViewModel(errorDisplayMapper) {
    private val eventsLiveData: EventLiveData<Action> by lazy { EventLiveData<Action>() }
    private val paymentSummaryLiveData: MutableLiveData<PaymentListDisplay> by lazy { MutableLiveData<PaymentListDisplay>() }

    val events: LiveData<Action> = eventsLiveData
    /**
     * Reads inside this class go through this property rather than the backing MutableLiveData.
     */
    var paymentSummary: LiveData<PaymentListDisplay> = paymentSummaryLiveData

    fun updateSelectionEvent() {
        // Missing values count as 0, so with nothing loaded 0 < 0 fails and Refresh is posted; for
        // example, a maximum of 5 with 3 current posts Retry, while 5 with 5 posts Refresh.
        val maxRemainingCard = (paymentSummary.value?.paymentList?.card?.cardMaximum ?: 0)
        val currentCard = (paymentSummary.value?.paymentList?.card?.cardCurrent ?: 0)
        if (currentCard < maxRemainingCard) {
            eventsLiveData.postValue(Action.Retry)
        } else {
            eventsLiveData.postValue(Action.Refresh)
        }
    }

    override fun onCleared() {
        controller.disposeAll()
    }

    /**
     * showErrorMessage shows a plain mapped dialog, while showNavigateBackError attaches the
     * NAVIGATE_BACK button action.
     */
    private fun showErrorMessage(throwable: Throwable) = errorDialog.setValue(errorDisplayMapper.mapError(throwable))
    private fun showNavigateBackError(throwable: Throwable) =
        errorDialog.setValue(errorDisplayMapper.mapErrorWithAction(throwable, NAVIGATE_BACK))

    /**
     * Auth and network errors are checked first and always get a plain dialog. A RetrofitException
     * whose code equals the limit code, ignoring case, posts Close with no dialog. A null code
     * never matches, and every other error gets a plain dialog.
     */
    private fun handleSelectionError(throwable: Throwable) {
        if (isAuthOrNetworkError(throwable)) {
            errorDialog.setValue(errorDisplayMapper.mapError(throwable))
        } else {
            when (throwable) {
                is RetrofitException ->
                    if (NumberMaximumTokenCode.equals(throwable.errorResponse?.error?.code, ignoreCase = true)) {
                        eventsLiveData.postValue(Action.Close)
                    } else {
                        showErrorMessage(throwable)
                    }

                else -> showErrorMessage(throwable)
            }
        }
    }

    fun submitPaymentMethod(data: CardOptions?, entryPoint: String) {
        // A null request (null or unsupported option) does nothing at all: no loading flag, no
        // event, no call.
        buildRequest(data, entryPoint)?.let {
            loadingState.setValue(true)
            controller.editPaymentMethod(it,
                onSuccess = { _ ->
                    loadingState.setValue(false)
                    eventsLiveData.postValue(Action.Cancel)
                },
                onError = {
                    eventsLiveData.setValue(Action.Dismiss)
                    loadingState.setValue(false)
                    handleSelectionError(it)
                })
        }
    }


    fun loadPaymentMethods(paymentEntryPoint: String) {
        loadingState.setValue(true)
        // Confirm is emitted synchronously before the request starts, whether or not it later
        // succeeds.
        eventsLiveData.setValue(Action.Confirm)
        controller.getPaymentList(paymentEntryPoint, null,
            onSuccess = {
                loadingState.setValue(false)
                paymentSummaryLiveData.postValue(paymentMethodListMapper.mapRecord(it))
            },
            onError = {
                loadingState.setValue(false)
                showNavigateBackError(it)
            })
    }

    /**
     * Builds a fresh list from the cached card entries. An entry is flagged as default only if
     * paymentMethodId, cardRef and sortSequence all equal the selection's id, cardRef and
     * sequence; for example, a selection with id A, ref r1 and sequence 2 flags only that exact
     * entry. Any non-card selection, including null, clears every flag.
     */
    fun getSelectablePaymentMethods(paymentMethod: CardOptions?): ArrayList<EditCardDetailDisplay> {
        val dataSource = ArrayList(paymentMethodListMapper.mapEntries(paymentSummary.value?.paymentList?.card?.cardList)).apply {
            for (payment in this) {
                if (paymentMethod is CardDetailDisplay) {
                    payment.defaultMethodFlag = (
                        payment.paymentMethodId == paymentMethod.paymentMethodId
                                && payment.cardRef == paymentMethod.cardRef
                                && payment.sortSequence == paymentMethod.sequence
                    )
                } else payment.defaultMethodFlag = (false)
            }
        }
        return dataSource
    }

    /**
     * Mobile banking and e-wallet send no id or nickname, with the option's name as the default
     * payment. Cards send their id and nickname with the CARD channel name. All three pass true in
     * the third position.
     */
    private fun buildRequest(paymentMethod: CardOptions?, entryPoint: String): PaymentMethodEditRequest? = when (paymentMethod) {
        is MobileBankingDisplay -> PaymentMethodEditRequest(
            null, null, true, paymentMethod.name, entryPoint
        )

        is CardDetailDisplay ->
            PaymentMethodEditRequest(
                paymentMethod.paymentMethodId, paymentMethod.nickname,
                true, PaymentChannel2.CARD.name, entryPoint
            )

        is EWalletDisplay ->
            PaymentMethodEditRequest(
                null, null, true, paymentMethod.name, entryPoint
            )

        else -> null
    }

    companion object {
        // Server error code that closes the selection instead of showing an error dialog
        private const val NumberMaximumTokenCode = "3012"
    }
}
