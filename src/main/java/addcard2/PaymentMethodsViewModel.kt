/*
 * Manages the editable list of saved cards: holds it in methods, deletes or renames cards through
 * the controller, and reports outcomes through result and loading. Both delete and rename remap
 * the returned record with DisplayMapper, replace the list with its card entries, and then post a
 * DisplayState. Failures go to handlers that turn specific server codes into result states and
 * show dialogs for everything else. BaseViewModel's loadingState tracks requests in flight, while
 * loadingLiveData is a separate flag posted true after list replacement and false before
 * navigate-back dialogs.
 */
package addcard2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.basket.request.PaymentMethodDeleteRequest
import app.basket.request.PaymentMethodEditRequest
import app.basket.response.EditCardDetailDisplay
import app.common.enums.PaymentChannel2
import app.di.providers2.PaymentMethodViewModel
import app.mapper8.DisplayMapper
import app.state.DisplayState
import app.viewmodel.BaseViewModel
import javax.inject.Inject
import th.co.selrira.common.errors.ErrorButton.ButtonAction.NAVIGATE_BACK
import th.co.selrira.common.errors.ErrorMessageMapper
import th.co.selrira.common.errors.RetrofitException

class PaymentMethodsViewModel @Inject constructor(
    private val controller: PaymentMethodViewModel,
    private val paymentMethodListMapper: DisplayMapper,
    errorDisplayMapper: ErrorMessageMapper
) : BaseViewModel(errorDisplayMapper) {

    /**
     * Each list update is followed by loadingLiveData.postValue(true); the error paths set it to false
     * before showing a navigate-back dialog.
     */
    private val methodsLiveData: MutableLiveData<List<EditCardDetailDisplay>> by lazy { MutableLiveData<List<EditCardDetailDisplay>>() }
    private val resultLiveData: MutableLiveData<DisplayState> by lazy { MutableLiveData<DisplayState>() }
    private val loadingLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    val methods: LiveData<List<EditCardDetailDisplay>> = methodsLiveData
    val result: LiveData<DisplayState> = resultLiveData
    val loading: LiveData<Boolean> = loadingLiveData

    fun setMethods(data: List<EditCardDetailDisplay>?) {
        // A null input becomes an empty list, so observers never receive null from this path.
        methodsLiveData.postValue(data.orEmpty())
        loadingLiveData.postValue(true)
    }

    fun markSelectedById(displayId: String?, data: List<EditCardDetailDisplay>?) {
        val methods = data.orEmpty()
        for (model in methods) {
            // A null displayId resets every item's editing to null. Otherwise only the matching id
            // gets true and the rest get false; for example, "B" over items A and B gives false
            // then true. The items are changed in place and the same list is posted again.
            model.editing = (if (displayId == null) null else displayId == model.paymentMethodId)
        }
        methodsLiveData.postValue(methods)
    }

    fun deletePaymentMethod(data: EditCardDetailDisplay) {
        loadingState.setValue(true)
        // The delete request carries only the payment method id.
        controller.deletePaymentMethod(PaymentMethodDeleteRequest(data.paymentMethodId),
            onSuccess = {
                loadingState.setValue(false)
                val display = paymentMethodListMapper.mapRecord(it)
                methodsLiveData.postValue(paymentMethodListMapper.mapEntries(display.paymentList?.card?.cardList))
                loadingLiveData.postValue(true)
                if (display.paymentList?.card?.cardList.isNullOrEmpty()) {
                    // Caption means no cards remain after the delete and Text means some remain.
                    // Both take the mask from the argument, since the deleted card is no longer in
                    // the new list.
                    resultLiveData.postValue(DisplayState.Caption(data.cardMask))
                } else {
                    resultLiveData.postValue(DisplayState.Text(data.cardMask))
                }
            },
            onError = {
                loadingState.setValue(false)
                handleDeleteError(it)
            })
    }

    fun updateCardNickname(data: EditCardDetailDisplay, nickname: String, entryPoint: String) {
        loadingState.setValue(true)
        // The nickname passes through orDefaultString before it is sent, and the other arguments
        // are named rather than given by position.
        val params =
            PaymentMethodEditRequest(data.paymentMethodId, paymentMethodListMapper.orDefaultString(nickname), defaultPayment = PaymentChannel2.CARD.name, service = entryPoint)
        controller.editPaymentMethod(params,
            onSuccess = {
                loadingState.setValue(false)
                val display = paymentMethodListMapper.mapRecord(it)
                methodsLiveData.postValue(paymentMethodListMapper.mapEntries(display.paymentList?.card?.cardList))
                loadingLiveData.postValue(true)
                resultLiveData.postValue(DisplayState.Empty)
            },
            onError = {
                loadingState.setValue(false)
                handleNicknameError(it)
            })
    }

    override fun onCleared() {
        controller.disposeAll()
    }

    /**
     * Auth and network errors get a plain dialog and leave loadingLiveData untouched. Code "3011"
     * posts Idle with no dialog and also leaves loadingLiveData as it is. Every other error clears
     * loadingLiveData and then shows a navigate-back dialog.
     */
    fun handleDeleteError(throwable: Throwable) {
        if (isAuthOrNetworkError(throwable)) {
            errorDialog.setValue(errorDisplayMapper.mapError(throwable))
        } else {
            when (throwable) {
                is RetrofitException ->
                    if (PaymentMethodLimit.equals(throwable.errorResponse?.error?.code, ignoreCase = true)) {
                        resultLiveData.postValue(DisplayState.Idle)
                    } else {
                        loadingLiveData.postValue(false)
                        errorDialog.setValue(errorDisplayMapper.mapErrorWithAction(throwable, NAVIGATE_BACK))
                    }

                else -> {
                    loadingLiveData.postValue(false)
                    errorDialog.setValue(errorDisplayMapper.mapErrorWithAction(throwable, NAVIGATE_BACK))
                }
            }
        }
    }

    /**
     * Same flow as handleDeleteError, but keyed on "3012", which gives Loading.
     */
    fun handleNicknameError(throwable: Throwable) {
        // Auth and network errors are checked before the code, so for them the code never selects
        // Loading.
        if (isAuthOrNetworkError(throwable)) {
            errorDialog.setValue(errorDisplayMapper.mapError(throwable))
        } else {
            when (throwable) {
                is RetrofitException ->
                    if (NumberMaximumTokenCode.equals(throwable.errorResponse?.error?.code, ignoreCase = true)) {
                        resultLiveData.postValue(DisplayState.Loading)
                    } else {
                        loadingLiveData.postValue(false)
                        errorDialog.setValue(errorDisplayMapper.mapErrorWithAction(throwable, NAVIGATE_BACK))
                    }

                else -> {
                    loadingLiveData.postValue(false)
                    errorDialog.setValue(errorDisplayMapper.mapErrorWithAction(throwable, NAVIGATE_BACK))
                }
            }
        }
    }

    companion object {
        // Server error codes that get a dedicated result state instead of an error dialog
        private const val PaymentMethodLimit = "3011"
        /**
         * Holds the same value as ChoosePaymentViewModel's constant, but is declared separately in
         * each class.
         */
        private const val NumberMaximumTokenCode = "3012"
    }
}
