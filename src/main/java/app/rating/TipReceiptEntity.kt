package app.rating

import ee.c_2

/**
 * Every field is nullable with a null default, and status has no counterpart in TipReceipt.
 */
data class TipReceiptEntity(
    @c_2("tipId") var tipId: String? = null,
    @c_2("tipOrderId") var tipOrderId: String? = null,
    @c_2("shopName") var shopName: String? = null,
    @c_2("transactionAmount") var transactionAmount: Int? = null,
    @c_2("transactionDateTime") var transactionDateTime: String? = null,
    @c_2("paymentChannel") var paymentChannel: String? = null,
    @c_2("paymentInfo") var paymentInfo: TipPaymentInfoEntity? = null,
    @c_2("status") var status: String? = null
)
