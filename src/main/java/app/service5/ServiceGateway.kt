/*
 * Thin gateway over TransactionApi. fetchSecondary returns the transaction history call and
 * fetchPrimary returns the transaction detail call, each as an RxJava Single of a DataHolder.
 * Requests, null included, are passed straight through without subscribing or mapping.
 */
package app.service5

import app.entity3.DataHolder
import app.transaction.TransactionHistoryEntity
import app.transaction.detail.TransactionDetailEntity
import javax.inject.Inject
import io.reactivex.Single
import retrofit2.http.Body
import transaction.TransactionDetailRequest
import transaction.TransactionHistoryRequest
import transaction.api.TransactionApi

class ServiceGateway @Inject constructor(
    private val service: TransactionApi
) {
    fun fetchSecondary(request: TransactionHistoryRequest?): Single<DataHolder<TransactionHistoryEntity>> {
        return service.fetchTransactionHistory(request)
    }

    fun fetchPrimary(@Body request: TransactionDetailRequest?): Single<DataHolder<TransactionDetailEntity>> {
        return service.fetchTransactionDetail(request)
    }
}
