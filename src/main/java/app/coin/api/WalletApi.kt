/*
 * Declares the Retrofit endpoints for the coin wallet: the paged transaction history, a single
 * transaction by id, and provisioning a wallet account. Each returns an RxJava Single with the
 * body wrapped in DataHolder.
 */
package app.coin.api

import app.amount.domain.CoinBalanceEntity
import app.entity3.DataHolder
import app.transaction.data.TransactionEntity
import app.transaction.data.TransactionHistoryEntity
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface WalletApi {

    /**
     * These paths have no leading slash, so Retrofit resolves them relative to the base URL's
     * path.
     */
    @GET("coin/v1/coin/user/wallet/transaction")
    fun getTransactions(@Query("pagingOffset") pagingOffset: Int): Single<DataHolder<TransactionHistoryEntity>>

    /**
     * transactionId fills the path segment, and Retrofit URL-encodes it by default.
     */
    @GET("coin/v1/coin/user/wallet/transaction/{transactionId}")
    fun getTransaction(@Path("transactionId") transactionId: String): Single<DataHolder<TransactionEntity>>

    @POST("customer-profile/v1/customer/coin/provision-wallet-account")
    fun provisionWalletAccount(): Single<DataHolder<CoinBalanceEntity>>
}
