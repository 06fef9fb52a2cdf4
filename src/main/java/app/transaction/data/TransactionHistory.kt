/*
 * Pairs a list of transactions with its pagination values, and both are nullable.
 */
package app.transaction.data

import app.pagination.PaginationValues

data class TransactionHistory(
    var transactionList : List<Transaction>?= null,
    var pagination : PaginationValues? = null
) {}
