/*
 * Mart order confirmation extending BaseEntity: order and transaction ids, authorize URL, items,
 * error header, message and code, and payment fields, with the total amount kept as a String.
 */
package app.basket3

import app.entity3.BaseEntity

data class MartOrderConfirm(
    val orderId: String? = null,
    val authorizeUrl: String? = null,
    val transactionId: String? = null,
    val items: List<MartOrderConfirmItem>? = null,
    val errorHeader: String? = null,
    val errorMessage: String? = null,
    val errorCode: String? = null,
    val paymentExternalId: String? = null,
    val paymentProviderId: String? = null,
    val paymentTotalAmount: String? = null
) : BaseEntity()
