/*
 * Pages through the wallet's coin transaction history and publishes the list, the account balance
 * info and several view flags. A call to loadHistory with offset 0 first provisions the wallet
 * account to get the balance info, then fetches the first page. Later offsets fetch only the list
 * and reuse the balance info already stored. Each page goes through onPageLoaded, which stores the
 * balance info and merges the page into historyData. The public pendingRequests counter decides
 * whether a page is appended or replaces the list, and whether an error is absorbed.
 */
package coin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.amount.domain.CoinBalanceDisplay
import app.viewmodel.BaseViewModel
import app.transaction.mapper.CoinTransactionMapper
import th.co.selrira.common.errors.ErrorMessageMapper
import app.transaction.data.TransactionDisplay
import app.transaction.data.TransactionHistoryDisplay
import app.coin.controller.WalletTransactionViewModel
import javax.inject.Inject

class TransactionHistoryViewModel @Inject constructor(
    private val transactionController: WalletTransactionViewModel,
    private val coinDisplayMapper: CoinTransactionMapper,
    errorDisplayMapper: ErrorMessageMapper
) : BaseViewModel(errorDisplayMapper) {

    /**
     * Like the view model above, the public getters read these delegates during construction, so
     * every MutableLiveData is created when the view model is built.
     */
    private val historyDataLazy: Lazy<MutableLiveData<TransactionHistoryDisplay>> = lazy { MutableLiveData<TransactionHistoryDisplay>() }
    private val selectedTransactionLazy: Lazy<MutableLiveData<CoinBalanceDisplay>> = lazy { MutableLiveData<CoinBalanceDisplay>() }
    private val emptyFlagLazy: Lazy<MutableLiveData<Boolean>> = lazy { MutableLiveData<Boolean>() }
    private val idleFlagLazy: Lazy<MutableLiveData<Boolean>> = lazy { MutableLiveData<Boolean>() }
    private val errorLazy: Lazy<MutableLiveData<Boolean>> = lazy { MutableLiveData<Boolean>() }
    private val loadingFlagLazy: Lazy<MutableLiveData<Boolean>> = lazy { MutableLiveData<Boolean>() }
    private val historyMutable: MutableLiveData<TransactionHistoryDisplay> by historyDataLazy
    private val selectedTransactionMutable: MutableLiveData<CoinBalanceDisplay> by selectedTransactionLazy
    private val emptyMutable: MutableLiveData<Boolean> by emptyFlagLazy
    private val idleMutable: MutableLiveData<Boolean> by idleFlagLazy
    private val errorMutable: MutableLiveData<Boolean> by errorLazy
    private val loadingMutable: MutableLiveData<Boolean> by loadingFlagLazy

    val historyData: LiveData<TransactionHistoryDisplay> = historyMutable
    val selectedTransaction: LiveData<CoinBalanceDisplay> = selectedTransactionMutable
    val emptyFlag: LiveData<Boolean> = emptyMutable
    val idleFlag: LiveData<Boolean> = idleMutable
    /**
     * The value behind showListFlag is posted true when a first page starts loading, and false
     * after a load succeeds with pendingRequests at 0 or after an error that is not absorbed.
     */
    val showListFlag: LiveData<Boolean> = errorMutable
    val loadingFlag: LiveData<Boolean> = loadingMutable
    /**
     * This class only decrements the counter, in onError; it is never incremented here.
     */
    var pendingRequests = 0

    override fun onCleared() {
        super.onCleared()
        transactionController.disposeAll()
    }

    fun onError(
        throwable: Throwable
    ) {
        // While requests are pending, each error uses up one count and posts loadingFlag true,
        // without touching the list or the empty and idle flags; for example, 2 becomes 1.
        if (pendingRequests > 0) {
            pendingRequests--
            loadingMutable.postValue(true)
            loadingState.value = (false)
            return
        }
        loadingState.value = (false)
        errorMutable.postValue(false)
        showIdle()
    }

    fun onPageLoaded(transactionInfo: CoinBalanceDisplay?, transactionList: TransactionHistoryDisplay) {
        loadingState.value = (false)
        if (pendingRequests == 0) {
            errorMutable.postValue(false)
        }
        // A null balance info leaves the earlier selection in place.
        if (transactionInfo != null) selectTransaction(transactionInfo)
        appendHistory(transactionList)
        showLoading()
    }

    fun appendHistory(data: TransactionHistoryDisplay) {
        // historyData.value only shows values already delivered, so a postValue still pending is
        // not included in the merge.
        val current: ArrayList<TransactionDisplay>? = historyData.value?.transactionDisplayList
        // The page replaces the list when nothing is pending or nothing is shown yet; otherwise, a
        // shown list [a, b] and a new page [c] give [a, b, c]. If the new page's list is null,
        // addAll is skipped and the page is posted without the older entries.
        if (pendingRequests == 0 || current == null) historyMutable.postValue(data)
        else {
            // Entries already shown stay in front of the newly loaded ones
            data.transactionDisplayList?.addAll(0, current)
            historyMutable.postValue(data)
        }
    }

    fun loadHistory(pagingOffset: Int) {
        loadingState.value = (true)
        // The list fetch is nested inside the provisioning callback, so it only runs after
        // provisioning succeeds; a failure at either step goes to onError.
        if (pagingOffset == 0) {
            errorMutable.postValue(true)
            transactionController.provisionWalletAccount(
                {
                    val transactionInfo: CoinBalanceDisplay? = coinDisplayMapper.toAmountInfo(it)
                    transactionController.fetchTransactionHistoryList(
                        pagingOffset,
                        { onPageLoaded(transactionInfo, coinDisplayMapper.toTransactionPage(it)) },
                        { onError(it) }
                    )
                },
                { onError(it) }
            )
        } else transactionController.fetchTransactionHistoryList(pagingOffset,
            { onPageLoaded(selectedTransaction.value, coinDisplayMapper.toTransactionPage(it)) },
            { onError(it) }
        )
    }

    /**
     * showIdle and showLoading always post the empty and idle flags as opposites.
     */
    fun showIdle() {
        emptyMutable.postValue(false)
        idleMutable.postValue(true)
    }

    fun showLoading() {
        emptyMutable.postValue(true)
        idleMutable.postValue(false)
    }

    fun selectTransaction(data: CoinBalanceDisplay) {
        selectedTransactionMutable.postValue(data)
    }
}
