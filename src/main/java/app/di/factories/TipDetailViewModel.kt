/*
 * Loads one tip receipt through TippingUseCase and publishes it as LiveData. loadTip turns the
 * base loadingState on. On success the callback turns loading off, marks the receipt loaded and
 * posts the receipt to result. On failure it turns loading off, clears the loaded flag and shows
 * an error dialog.
 */
package app.di.factories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.rating.TipReceiptDisplay
import app.tipping.TippingUseCase
import app.viewmodel.BaseViewModel
import javax.inject.Inject
import th.co.selrira.common.errors.ErrorButton
import th.co.selrira.common.errors.ErrorMessageMapper

class TipDetailViewModel @Inject constructor(
        private val controller: TippingUseCase,
        errorDisplayMapper: ErrorMessageMapper
) : BaseViewModel(errorDisplayMapper) {

    private val receiptLoaded: MutableLiveData<Boolean>
            by lazy { MutableLiveData(false) }

    /**
     * Backed by receiptLoaded rather than loadingState, so it is true only after a receipt has
     * arrived.
     */
    val loading: LiveData<Boolean> = receiptLoaded

    val result: MutableLiveData<TipReceiptDisplay>
            by lazy { MutableLiveData<TipReceiptDisplay>() }


    private fun postError(throwable: Throwable) {
        errorDialog.postValue(errorDisplayMapper.mapErrorWithAction(throwable, ErrorButton.ButtonAction.NAVIGATE_BACK))
    }

    fun loadTip(tipId: String) {
        loadingState.setValue(true)

        controller.loadTipReceipt(tipId,
                {
                    loadingState.setValue(false)
                    receiptLoaded.setValue(true)
                    result.postValue(it)
                },
                {
                    loadingState.setValue(false)
                    receiptLoaded.setValue(false)
                    postError(it)
                })
    }
}
