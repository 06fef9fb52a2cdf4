/*
 * Loads the detail of one coin transaction and publishes it together with two opposite loading and
 * idle flags. fetchOrder asks coinController for the transaction by id, maps the reply to a
 * TransactionDisplay and passes it to processOrder. For food and mart service types, processOrder
 * makes a second request through orderingController, using the transaction's referenceId, and
 * merges that order with the transaction. Every success ends in onSuccess and every failure in
 * onError, and both controllers are disposed when the view model is cleared.
 */
package coin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.viewmodel.BaseViewModel
import app.transaction.domain.TransactionDetailDisplay
import app.common.enums.BannerType
import app.transaction.mapper.CoinTransactionMapper
import app.ordering.controller.OrderViewModel
import th.co.selrira.common.errors.ErrorMessageMapper
import app.transaction.data.TransactionDisplay
import app.coin.controller.WalletTransactionViewModel
import javax.inject.Inject

class CoinOrderViewModel @Inject constructor(
    private val coinController: WalletTransactionViewModel,
    private val orderingController: OrderViewModel,
    private val coinDisplayMapper: CoinTransactionMapper,
    errorDisplayMapper: ErrorMessageMapper
) : BaseViewModel(errorDisplayMapper) {

    /**
     * Each MutableLiveData sits behind a Lazy, but the public getters below read the delegated
     * properties during construction, so all three are created as soon as the view model is built.
     */
    private val displayDataLazy: Lazy<MutableLiveData<TransactionDetailDisplay>> = lazy { MutableLiveData<TransactionDetailDisplay>() }
    private val loadingFlagLazy: Lazy<MutableLiveData<Boolean>> = lazy { MutableLiveData<Boolean>() }
    private val idleFlagLazy: Lazy<MutableLiveData<Boolean>> = lazy { MutableLiveData<Boolean>() }
    private val displayDataMutable: MutableLiveData<TransactionDetailDisplay> by displayDataLazy
    private val loadingMutable: MutableLiveData<Boolean> by loadingFlagLazy
    private val idleMutable: MutableLiveData<Boolean> by idleFlagLazy

    val displayData: LiveData<TransactionDetailDisplay> = displayDataMutable
    val loading: LiveData<Boolean> = loadingMutable
    val idle: LiveData<Boolean> = idleMutable

    /**
     * postValue lets these run from any thread; LiveData delivers the values later on the main
     * thread, and only the last value posted before delivery reaches observers.
     */
    fun showIdle() {
        loadingMutable.postValue(false)
        idleMutable.postValue(true)
    }

    fun showLoading() {
        loadingMutable.postValue(true)
        idleMutable.postValue(false)
    }

    override fun onCleared() {
        super.onCleared()
        coinController.disposeAll()
        orderingController.disposeAll()
    }

    /**
     * The throwable is not read; this handles a null id, a null mapped transaction and every
     * controller failure the same way.
     */
    fun onError(throwable: Throwable) {
        loadingState.value = false
        showIdle()
    }

    fun onSuccess(data: TransactionDetailDisplay) {
        loadingState.value = false
        displayDataMutable.postValue(data)
        showLoading()
    }

    /**
     * A null id fails at once without calling the controller, so one fetchOrder can lead to zero,
     * one or two remote calls.
     */
    fun fetchOrder(transactionId: String?) {
        if (transactionId == null) {
            onError(Throwable())
            return
        }
        loadingState.value = (true)
        coinController.fetchTransactionHistory(
            transactionId, {
                processOrder(coinDisplayMapper.toTransactionDisplay(it))
            }, {
                onError(it)
            }
        )
    }

    /**
     * serviceType is compared with the enum's name string, for example "FOOD", and a null
     * referenceId is sent as an empty string.
     */
    fun processOrder(transaction: TransactionDisplay?) {
        if (transaction == null) {
            onError(Throwable())
            return
        }
        // loadingState is raised here as well because processOrder is public and can be called
        // without going through fetchOrder.
        loadingState.value = (true)
        when {
            // Food orders are mapped with fromCardResponse and mart orders with
            // fromTransactionResponse, and buildDetail combines either result with the original
            // transaction; any other service type is turned into a detail directly, with no
            // further request.
            transaction.serviceType == BannerType.FOOD.name -> orderingController.loadMyOrderDetail(
                transaction.referenceId ?: "",
                onSuccess = {
                    onSuccess(
                        coinDisplayMapper.buildDetail(
                            transaction,
                            coinDisplayMapper.fromCardResponse(it)
                        )
                    )
                },
                onError = {
                    loadingState.value = (false)
                    loadingMutable.postValue(false)
                    onError(it)
                }
            )

            transaction.serviceType == BannerType.MART.name -> orderingController.loadMartOrderDetail(
                transaction.referenceId ?: "",
                onSuccess = {
                    onSuccess(coinDisplayMapper.buildDetail(transaction, coinDisplayMapper.fromTransactionResponse(it)))
                },
                onError = {
                    loadingState.value = (false)
                    loadingMutable.postValue(false)
                    onError(it)
                }
            )

            else -> onSuccess(
                coinDisplayMapper.toDetail(transaction)
            )
        }
    }
}
