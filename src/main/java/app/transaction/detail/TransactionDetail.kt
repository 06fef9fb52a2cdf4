/*
 * Groups the transaction, shop, payment and order parts; each part defaults to its no-argument
 * instance, so TransactionDetail() needs no arguments.
 */
package app.transaction.detail

import app.transaction.Transaction

data class TransactionDetail(
        val transaction: Transaction = Transaction(),
        val shop: TransactionDetailShop = TransactionDetailShop(),
        val payment: TransactionDetailPayment = TransactionDetailPayment(),
        val order: TransactionDetailOrder = TransactionDetailOrder()
)
