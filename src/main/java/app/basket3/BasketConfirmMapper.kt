/*
 * Turns a basket confirm entity and an optional payment request into a BasketConfirm with no null
 * fields. The order id and authorize URL come from the entity, and the payment fields come only
 * from the request, so a null request leaves all three of them empty.
 */
package app.basket3

import app.entity3.PaymentRequest2
import javax.inject.Inject

class BasketConfirmMapper @Inject constructor() {

    fun map(
        entity: BasketConfirmEntity,
        paymentRequest: PaymentRequest2?
    ): BasketConfirm {
        return BasketConfirm(
            orderId = entity.orderId.orEmpty(),
            authorizeUrl = entity.authorizeUrl.orEmpty(),
            redirectType = paymentRequest?.redirectType.orEmpty(),
            tokenId = paymentRequest?.tokenId.orEmpty(),
            applicationName = paymentRequest?.applicationName.orEmpty(),
            outOfOrderItems = mapSubItems(entity.items)
        )
    }

    private fun mapSubItems(items: List<BasketConfirmOutOfMenuItemEntity>?): List<BasketConfirmOutOfMenuItem> {
        // A null list gives an empty list, and a missing menu index becomes 0.
        return items?.map {
            BasketConfirmOutOfMenuItem(
                menuId = it.menuId.orEmpty(),
                menuIndex = it.menuIndex ?: 0
            )
        } ?: emptyList()
    }
}
