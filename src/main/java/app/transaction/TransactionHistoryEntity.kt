package app.transaction

import app.entity3.BaseEntity
import app.pagination.PaginationEntity
import com.google.gson.annotations.SerializedName

/**
 * Equality and hashing use only these three fields and do not call the superclass. Two instances
 * with the same fields are equal whatever BaseEntity holds.
 */
class TransactionHistoryEntity : BaseEntity() {
    /**
     * Returns the [BalanceInfoEntity] of this transaction history.
     * @return  the [BalanceInfoEntity] of this transaction history.
     */
    @field:SerializedName("balanceInfo")
    var balanceInfo: BalanceInfoEntity? = null

    /**
     * Returns the [TransactionEntity] list of this transaction history.
     * @return  the [TransactionEntity] list of this transaction history.
     */
    @field:SerializedName("transactionList")
    var transactionList: List<TransactionEntity>? = null

    /**
     * Returns the [PaginationEntity] of this transaction history.
     * @return  the [PaginationEntity] of this transaction history.
     */
    @field:SerializedName("pagination")
    var pagination: PaginationEntity? = null

    override fun equals(`object`: Any?): Boolean {
        if (this === `object`) {
            return true
        }

        if (!(`object` is TransactionHistoryEntity)) {
            return false
        }

        if (balanceInfo != `object`.balanceInfo) {
            return false
        }

        if (transactionList != `object`.transactionList) {
            return false
        }

        if (pagination != `object`.pagination) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (balanceInfo?.hashCode() ?: 0)
        result = 31 * result + (transactionList?.hashCode() ?: 0)
        result = 31 * result + (pagination?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Labels here read balanceInfoEntity and transactionEntityList, not the property names, so
        // log lines show those labels.
        return "TransactionHistoryEntity(balanceInfoEntity=$balanceInfo, transactionEntityList=$transactionList, pagination=$pagination)"
    }
}
