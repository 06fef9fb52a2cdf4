/*
 * Declares two Retrofit POST endpoints, one for pocket transaction history and one for a single
 * transaction's detail. Each sends its request object as the body and returns an RxJava Single
 * wrapping the entity in a DataHolder.
 */
package transaction.api

import app.entity3.DataHolder
import app.transaction.TransactionHistoryEntity
import app.transaction.detail.TransactionDetailEntity
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import transaction.TransactionDetailRequest
import transaction.TransactionHistoryRequest

interface TransactionApi {

    @POST("customer-profile/v1/customer/pocket/transaction/history")
    fun fetchTransactionHistory(@Body request: TransactionHistoryRequest?): Single<DataHolder<TransactionHistoryEntity>>

    @POST("customer-profile/v1/customer/pocket/transaction/detail")
    fun fetchTransactionDetail(@Body request: TransactionDetailRequest?): Single<DataHolder<TransactionDetailEntity>>
}
