/*
 * Contract for two virtual-account reads; each takes a nullable request and emits one mapped
 * result.
 */
package virtualaccount

import app.transaction.TransactionHistory
import app.transaction.detail.TransactionDetail
import io.reactivex.Single
import retrofit2.http.Body
import transaction.TransactionDetailRequest
import transaction.TransactionHistoryRequest

interface VirtualAccountSource {
	fun createVirtualAccount(request: TransactionHistoryRequest?): Single<TransactionHistory>
	fun getVirtualAccount(@Body request: TransactionDetailRequest?): Single<TransactionDetail>
}
