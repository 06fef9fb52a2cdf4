/*
 * Gives screens three wallet requests. Each one hands the caller's success and error callbacks,
 * the request's parameters and the shared disposables to one injected use case. No result is kept
 * here; callers get data only through their own callbacks.
 */
package app.coin.controller

import app.amount.domain.CoinBalance
import app.coin.usecase.ItemByIdUseCase
import app.coin.usecase.LoadAllItemsUseCase
import app.coin.usecase.TransactionUseCase
import app.core.usecase.UseCase
import app.transaction.data.Transaction
import app.transaction.data.TransactionHistory
import disposables.DisposableHolder
import javax.inject.Inject

/**
 * Every call adds its request to the holder's container, which disposeAll clears, so a cleared
 * screen gets no late callback.
 */
class WalletTransactionViewModel @Inject constructor(
    private val provisionWalletAccountUseCase: LoadAllItemsUseCase,
    private val getTransactionHistoryListUseCase:ItemByIdUseCase,
    private val getTransactionHistoryUseCase: TransactionUseCase,
) : DisposableHolder() {
    fun provisionWalletAccount(
        onSuccess: (CoinBalance) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // Provisioning takes no input, so an empty NoParams is passed.
        val deletedTrainingUseCaseParam = UseCase.NoParams()
        provisionWalletAccountUseCase.execute(
            onSuccess, onError,
            deletedTrainingUseCaseParam, disposables
        )
    }

    fun fetchTransactionHistoryList(itemId: Int,
                               onSuccess: (TransactionHistory) -> Unit,
                               onError: (Throwable) -> Unit) {
        // The item id is wrapped in ItemByIdParams for the history list use case.
        getTransactionHistoryListUseCase.execute(
            onSuccess,
            onError,
            ItemByIdUseCase.ItemByIdParams(itemId),
            disposables
        )
    }

    fun fetchTransactionHistory(transactionId: String,
                               onSuccess: (Transaction) -> Unit,
                               onError: (Throwable) -> Unit) {
        // The transaction id string is wrapped in TransactionParams for the single-transaction use
        // case.
        getTransactionHistoryUseCase.execute(
            onSuccess,
            onError,
            TransactionUseCase.TransactionParams(transactionId),
            disposables
        )
    }
}
