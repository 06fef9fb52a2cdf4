package app.coin.api

import app.amount.domain.CoinBalanceEntity
import app.entity3.DataHolder
import app.transaction.data.TransactionEntity
import app.transaction.data.TransactionHistoryEntity
import io.reactivex.Single
import si.f_2
import si.o_2
import si.s_2
import si.t_2

/**
 * Every call wraps its payload in DataHolder. Coin transaction paths and the customer-profile
 * provisioning path share this interface.
 */
interface WalletApi {

    @f_2("coin/v1/coin/user/wallet/transaction")
    fun getTransactions(@t_2("pagingOffset") pagingOffset: Int): Single<DataHolder<TransactionHistoryEntity>>

    @f_2("coin/v1/coin/user/wallet/transaction/{transactionId}")
    fun getTransaction(@s_2("transactionId") transactionId: String): Single<DataHolder<TransactionEntity>>

    /**
     * Takes no arguments and returns a CoinBalanceEntity.
     */
    @o_2("customer-profile/v1/customer/coin/provision-wallet-account")
    fun provisionWalletAccount(): Single<DataHolder<CoinBalanceEntity>>
}
