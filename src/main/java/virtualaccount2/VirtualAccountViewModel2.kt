/*
 * Pages through transaction history. fetchPage asks the TransactionPresenter for a page at an
 * offset, maps the raw result with OrderDataMapper.mapCart, and routes it to onDataLoaded or
 * onLoadFailed. Loaded rows build up in an in-memory list that offset 0 clears, and each page
 * publishes the whole collected list through dataLiveData. Separate LiveData flags drive the
 * loading, empty and error views, and a failure maps the throwable to an error dialog whose action
 * navigates back. The presenter is disposed when the ViewModel is cleared.
 */
package virtualaccount2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.order.mapper2.OrderDataMapper
import app.transaction.TransactionDisplay
import app.transaction.TransactionHistoryDisplay
import app.viewmodel.BaseViewModel
import feature.transaction.TransactionPresenter
import javax.inject.Inject
import th.co.selrira.common.errors.ErrorButton
import th.co.selrira.common.errors.ErrorMessageMapper
import transaction.TransactionHistoryRequest

class VirtualAccountViewModel2 @Inject constructor(
    private val controller: TransactionPresenter,
    private val virtualAccountDisplayMapper: OrderDataMapper,
    errorDisplayMapper: ErrorMessageMapper
) : BaseViewModel(errorDisplayMapper) {
    private val dataState by lazy { MutableLiveData<TransactionHistoryDisplay>() }
    private val loadingState3 by lazy { MutableLiveData<Boolean>() }
    private val emptyState by lazy { MutableLiveData<Boolean>() }
    private val errorState by lazy { MutableLiveData<Boolean>() }
    var loadCount: Int = 0
    val dataLiveData: LiveData<TransactionHistoryDisplay> = dataState
    val loadingLiveData: LiveData<Boolean> = loadingState3
    val emptyLiveData: LiveData<Boolean> = emptyState
    val errorLiveData: LiveData<Boolean> = errorState

    /**
     * Holds the rows collected across pages and is cleared only when fetchPage gets offset 0.
     */
    private val items = arrayListOf<TransactionDisplay>()

    override fun onCleared() {
        super.onCleared()
        controller.dispose()
    }

    /**
     * Offset 0 starts a fresh list, so a refresh does not append to old rows.
     */
    fun fetchPage(offset: Int) {
        loadingState.postValue(true)
        if (offset == 0) {
            items.clear()
            errorState.value = true
        }
        controller.loadHistory(
            TransactionHistoryRequest(offset),
            { onDataLoaded(virtualAccountDisplayMapper.mapCart(it)) },
            { onLoadFailed(it) }
        )
    }

    fun onDataLoaded(data: TransactionHistoryDisplay) {
        loadingState.postValue(false)
        if (loadCount == 0) {
            errorState.value = false
        }
        if (isEmptyResult(data)) {
            showEmptyState()
        } else {
            appendItems(data)
            showLoading()
        }
    }

    /**
     * The incoming object is changed in place: its list is replaced by a copy of the full
     * collected list before publishing, which later pages and refreshes leave as it is. A null
     * page list adds nothing.
     */
    fun appendItems(data: TransactionHistoryDisplay) {
        items.addAll(data.transactionDisplayList.orEmpty())
        data.transactionDisplayList = ArrayList(items)
        dataState.value = data
    }

    private fun isEmptyResult(data: TransactionHistoryDisplay): Boolean {
        // The result counts as empty only when the page list is null and nothing was collected
        // earlier. A non-null empty list still goes through appendItems and publishes.
        return data.transactionDisplayList == null && items.isEmpty()
    }

    fun onLoadFailed(throwable: Throwable) {
        loadingState.postValue(false)
        // Any positive loadCount skips the error flag and the dialog.
        if (loadCount > 0) return

        errorState.value = false
        showError(throwable)
    }

    fun showLoading() {
        loadingState3.value = true
        emptyState.value = false
    }

    fun showEmptyState() {
        loadingState3.value = false
        emptyState.value = true
    }

    fun showError(throwable: Throwable) {
        loadingState3.value = false
        // The error dialog always offers navigate-back as its action.
        errorDialog.value =
            errorDisplayMapper.mapErrorWithAction(throwable, ErrorButton.ButtonAction.NAVIGATE_BACK)
    }
}
