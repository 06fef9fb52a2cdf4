package app.coin

import app.amount.domain.CoinBalanceEntity
import app.coin.api.WalletApi
import app.entity3.DataHolder
import app.transaction.data.TransactionEntity
import app.transaction.data.TransactionHistoryEntity
import javax.inject.Inject
import pg.p_2

class CoinRepository @Inject constructor(private val coinService: WalletApi) {

    /**
     * Returns the balance from provisionWalletAccount.
     */
    fun fetchCoins(): p_2<DataHolder<CoinBalanceEntity>> =
        coinService.provisionWalletAccount()

    /**
     * Despite its name, this returns one page of transaction history from getTransactions.
     */
    fun fetchCoinPackage(currentPage: Int): p_2<DataHolder<TransactionHistoryEntity>> =
        coinService.getTransactions(currentPage)

    fun fetchTransaction(transactionId: String): p_2<DataHolder<TransactionEntity>> =
        coinService.getTransaction(transactionId)

}
