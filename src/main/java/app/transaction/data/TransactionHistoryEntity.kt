package app.transaction.data

import app.entity3.BaseEntity
import app.pagination.PaginationEntity
import ee.c_2

data class TransactionHistoryEntity(
    @c_2("transactions")
    var transactions: List<TransactionEntity>? = null,
    @c_2("pagination")
    var pagination: PaginationEntity? = null
) : BaseEntity(){
    /**
     * Labels transactions as transactionEntityList, which differs from its property name.
     */
    override fun toString(): String = "TransactionHistoryEntity(transactionEntityList=${transactions}, pagination=${pagination})"
}
