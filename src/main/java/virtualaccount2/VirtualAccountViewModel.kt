/*
 * Loads a transaction's virtual-account details by reference code through TransactionPresenter,
 * maps them with OrderDataMapper, and exposes details, content visibility and a loading flag as
 * LiveData. loadVirtualAccount starts the request. On success the mapped result goes through
 * onDataLoaded; on failure the content is hidden and an error dialog with a navigate-back action
 * is posted. The presenter is disposed when the view model is cleared.
 */
package virtualaccount2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.order.mapper2.OrderDataMapper
import app.transaction.TransactionDisplay
import app.transaction.detail.TransactionDetail
import app.transaction.detail.TransactionDetailDisplay
import app.viewmodel.BaseViewModel
import feature.transaction.TransactionPresenter
import javax.inject.Inject
import th.co.selrira.common.errors.ErrorButton
import th.co.selrira.common.errors.ErrorMessageMapper
import transaction.TransactionDetailRequest

class VirtualAccountViewModel @Inject constructor(
    private val controller: TransactionPresenter,
    private val virtualAccountDisplayMapper: OrderDataMapper,
    errorDisplayMapper: ErrorMessageMapper
) : BaseViewModel(errorDisplayMapper) {
    /**
     * Each lazy is forced as the fields below are initialised, so every create function returns
     * the same instance that the public getters expose.
     */
    private val detailsLazy = lazy { MutableLiveData<TransactionDisplay>() }
    private val dataLazy = lazy { MutableLiveData<TransactionDetailDisplay>() }
    private val contentVisibleLazy = lazy { MutableLiveData<Boolean>() }
    private val loadingLazy = lazy { MutableLiveData<Boolean>() }
    private val transactionDisplay: LiveData<TransactionDisplay> =
        createDataLiveData()
    private val data: LiveData<TransactionDetailDisplay> = createDetailsLiveData()

    private val contentVisibleData: LiveData<Boolean> = createContentVisibleLiveData()

    /**
     * This flag is separate from loadingState, which comes from BaseViewModel.
     */
    private val loading: LiveData<Boolean> = createLoadingLiveData()

    private fun createContentVisibleLiveData(): MutableLiveData<Boolean> {
        return contentVisibleLazy.value
    }

    private fun createLoadingLiveData(): MutableLiveData<Boolean> {
        return loadingLazy.value
    }

    private fun createDetailsLiveData(): MutableLiveData<TransactionDetailDisplay> {
        return dataLazy.value
    }

    private fun createDataLiveData(): MutableLiveData<TransactionDisplay> {
        return detailsLazy.value
    }

    fun showError(error: Throwable) {
        // Every error is mapped with a navigate-back button action.
        errorDialog.setValue(errorDisplayMapper.mapErrorWithAction(error, ErrorButton.ButtonAction.NAVIGATE_BACK))
    }

    val contentVisible: LiveData<Boolean>
        get() = contentVisibleData

    fun getLoading(): LiveData<Boolean> {
        return loading
    }

    val details: LiveData<TransactionDetailDisplay>
        get() = data


    override fun onCleared() {
        super.onCleared()
        // Disposes the presenter once the view model is cleared.
        controller.dispose()
    }

    fun onDataLoaded(data: TransactionDetailDisplay) {
        // loadingState is always cleared first. A detail with a null or empty pocketId only sets
        // loading to true and publishes neither details nor visibility. Otherwise, details are
        // posted, content is shown and loading is set to false.
        loadingState.setValue(false)
        if (data.transactionDisplay.pocketId.isNullOrEmpty()) {
            createLoadingLiveData().value = true
        } else {
            createDetailsLiveData().value = data
            createContentVisibleLiveData().value = true
            createLoadingLiveData().value = false
        }
    }

    fun loadVirtualAccount(refCode: String) {
        loadingState.value = true
        // The success callback maps the raw detail before handing it to onDataLoaded. The failure
        // callback clears loadingState, hides content and shows the error.
        controller.loadDetail(TransactionDetailRequest(refCode),
            { detail: TransactionDetail ->
                val display: TransactionDetailDisplay = virtualAccountDisplayMapper.mapOrderDetail(detail)
                onDataLoaded(display)
            },
            { e: Throwable ->
                loadingState.value = false
                createContentVisibleLiveData().value = false
                showError(e)
            })
    }
}
