/*
 * Turns the transaction history and transaction detail entities into domain models, field by
 * field. Both public mappers share mapTransaction, and the history mapper also uses mapPagination.
 * A missing part stays null in a history, while a detail gets a default-constructed part in its
 * place.
 */
package virtualaccount.mapper

import app.pagination.PaginationEntity
import app.pagination.PaginationValues
import app.transaction.BalanceInfo
import app.transaction.Transaction
import app.transaction.TransactionEntity
import app.transaction.TransactionHistory
import app.transaction.TransactionHistoryEntity
import app.transaction.detail.TransactionDetail
import app.transaction.detail.TransactionDetailEntity
import app.transaction.detail.TransactionDetailOrder
import app.transaction.detail.TransactionDetailPayment
import app.transaction.detail.TransactionDetailShop
import javax.inject.Inject

/** Maps the pocket (virtual account) history and detail bodies to their domain models. */
class VirtualAccountMapper @Inject constructor() {

    /**
     * Each nullable part is mapped only when present, so a body without a transaction list gives a
     * null list, not an empty one.
     */
    fun mapTransactionHistory(entity: TransactionHistoryEntity): TransactionHistory = TransactionHistory(
        entity.balanceInfo?.let { BalanceInfo(it.balance, it.currency) },
        entity.transactionList?.map(::mapTransaction),
        entity.pagination?.let(::mapPagination)
    )

    /**
     * Each missing section is replaced by its no-argument instance, so TransactionDetail always
     * receives four non-null parts. For example, a body with only a shop still yields an empty
     * Transaction, an empty payment and an empty order.
     */
    fun mapTransactionDetail(entity: TransactionDetailEntity): TransactionDetail = TransactionDetail(
        entity.transaction?.let(::mapTransaction) ?: Transaction(),
        entity.shop?.let { TransactionDetailShop(it.shopId, it.name) } ?: TransactionDetailShop(),
        entity.payment?.let {
            TransactionDetailPayment(it.methodId, it.channel, it.type, it.cardRef, it.cardMask, it.cardType, it.nickName)
        } ?: TransactionDetailPayment(),
        entity.order?.let { TransactionDetailOrder(it.orderId, it.date) } ?: TransactionDetailOrder()
    )

    private fun mapTransaction(it: TransactionEntity) = Transaction(
        it.amount, it.balance, it.balanceId, it.channel, it.currency, it.fee, it.pocketId, it.refCode,
        it.remark, it.transDate, it.transId, it.transStatus, it.transType, it.service
    )

    private fun mapPagination(it: PaginationEntity) =
        PaginationValues(it.currentPage, it.pageSize, it.hasNextPage, it.hasPreviousPage)
}
