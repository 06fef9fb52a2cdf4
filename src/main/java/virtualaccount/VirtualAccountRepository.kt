/*
 * Reads virtual-account transaction data from ServiceGateway, behind the VirtualAccountSource
 * interface. Each response's data field is unwrapped and mapped with VirtualAccountMapper.
 */
package virtualaccount

import app.service5.ServiceGateway
import app.transaction.TransactionHistory
import app.transaction.detail.TransactionDetail
import virtualaccount.mapper.VirtualAccountMapper
import io.reactivex.Single
import transaction.TransactionDetailRequest
import transaction.TransactionHistoryRequest
import javax.inject.Inject

class VirtualAccountRepository @Inject constructor(
    private val api: ServiceGateway,
    private val virtualAccountMapper: VirtualAccountMapper
) : VirtualAccountSource {

	/**
	 * Calls the secondary endpoint and maps the result as transaction history; the nullable
	 * request is passed on unchecked.
	 */
	override fun createVirtualAccount(request: TransactionHistoryRequest?): Single<TransactionHistory> =
		api.fetchSecondary(request)
				.map { virtualAccountMapper.mapTransactionHistory(it.data) }


	/**
	 * Calls the primary endpoint and maps the result as a transaction detail.
	 */
	override fun getVirtualAccount(request: TransactionDetailRequest?): Single<TransactionDetail> =
		api.fetchPrimary(request)
				.map { virtualAccountMapper.mapTransactionDetail(it.data) }
}
