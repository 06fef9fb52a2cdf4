/*
 * Maps an order-confirmation entity plus an optional payment request into a MartOrderConfirm. It
 * copies the order fields through and converts the item list with toProductItems.
 */
package app.basket3

import app.entity3.PaymentRequest2
import app.util3.orZeroInt
import javax.inject.Inject

class MartOrderConfirmMapper @Inject constructor() {
    fun toDisplay(entity: MartOrderConfirmEntity, paymentRequest: PaymentRequest2?): MartOrderConfirm {
        // If paymentRequest is null, or any of its three fields is null, that payment field falls
        // back to an empty string rather than null.
        return MartOrderConfirm(
                orderId = entity.orderId,
                authorizeUrl = entity.authorizeUrl,
                transactionId = entity.transactionId,
                items = toProductItems(entity.items),
                paymentExternalId = paymentRequest?.externalId ?: "",
                paymentProviderId = paymentRequest?.providerId ?: "",
                paymentTotalAmount = paymentRequest?.totalAmount ?: "")
    }

    fun toProductItems(list: List<MartOrderConfirmItemEntity>?): List<MartOrderConfirmItem> {
        // A null list and an empty list both yield emptyList(). Otherwise each entity becomes one
        // MartOrderConfirmItem in the same order, so three entities give three items, each with
        // its productId passed through orZeroInt.
        if (list.isNullOrEmpty()) {
            return emptyList()
        }
        return list.map {
            MartOrderConfirmItem(productId = it.productId.orZeroInt())
        }
    }
}
