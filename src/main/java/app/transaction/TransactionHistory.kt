/*
 * Groups a balance, a list of transactions and pagination values into one history result, compared
 * by value.
 */
package app.transaction

import app.pagination.PaginationValues

class TransactionHistory(
    var balanceInfo: BalanceInfo? = null,
    var transactionList: List<Transaction>? = null,
    var pagination: PaginationValues? = null
) {
    override fun equals(`object`: Any?): Boolean {
        if (this === `object`) {
            return true
        }

        if (!(`object` is TransactionHistory)) {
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

    /**
     * Combines the three members with the 31-multiplier fold, counting null as 0; the list's hash
     * and equality depend on element order and on Transaction's own equals and hashCode.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (balanceInfo?.hashCode() ?: 0)
        result = 31 * result + (transactionList?.hashCode() ?: 0)
        result = 31 * result + (pagination?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TransactionHistory(balanceInfo=$balanceInfo, transactionList=$transactionList, pagination=$pagination)"
    }
}
