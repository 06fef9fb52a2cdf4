package virtualaccount

import app.transaction.TransactionHistory
import app.transaction.detail.TransactionDetail
import io.reactivex.Single
import si.a_2
import transaction.TransactionDetailRequest
import transaction.TransactionHistoryRequest

/**
 * Both calls return mapped domain models, so callers never see response wrappers.
 */
interface VirtualAccountSource {
	fun createVirtualAccount(request: TransactionHistoryRequest?): Single<TransactionHistory>
	fun getVirtualAccount(@a_2 request: TransactionDetailRequest?): Single<TransactionDetail>
}
