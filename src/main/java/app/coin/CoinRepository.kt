/*
 * Forwards wallet calls to the injected WalletApi without transforming them: account provisioning,
 * one page of transaction history, and a single transaction by ID.
 */
package app.coin

import app.amount.domain.CoinBalanceEntity
import app.coin.api.WalletApi
import app.entity3.DataHolder
import app.transaction.data.TransactionEntity
import app.transaction.data.TransactionHistoryEntity
import javax.inject.Inject
import io.reactivex.Single

class CoinRepository @Inject constructor(private val coinService: WalletApi) {

    /**
     * The balance entity comes from the wallet API's provisionWalletAccount call.
     */
    fun fetchCoins(): Single<DataHolder<CoinBalanceEntity>> =
        coinService.provisionWalletAccount()

    /**
     * currentPage goes to getTransactions unchanged, with no bounds check here.
     */
    fun fetchCoinPackage(currentPage: Int): Single<DataHolder<TransactionHistoryEntity>> =
        coinService.getTransactions(currentPage)

    fun fetchTransaction(transactionId: String): Single<DataHolder<TransactionEntity>> =
        coinService.getTransaction(transactionId)

}
