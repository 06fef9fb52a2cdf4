/*
 * Confirms a reviewed order, first sending the saved address note as a driver note when one
 * applies. On success the order proceeds with the note copied into it; on failure it proceeds
 * unchanged. Both paths therefore end in proceedWithOrder.
 */
package app.order.flow

import app.delivery.point.DeliveryPointDisplay
import app.order4.ListOrderMenu
import app.basket.dto.DriverNoteRequest
import app.basket3.BasketOrderingReviewDisplay

class OrderConfirmHandler(
    private val info: DeliveryPointDisplay,
    private val presenter: PaymentPresenter,
    private val listOrder: ListOrderMenu
) : (BasketOrderingReviewDisplay) -> Unit {

    fun confirmOrder(it: BasketOrderingReviewDisplay) {
        val isEmptyNote = info.savedAddrNote.isNullOrEmpty()
        // The note is sent only when it is non-empty and the saved address id differs from the
        // review's merchantId; otherwise the order proceeds immediately.
        if (!isEmptyNote && info.savedAddrId != it.merchantId) {
            val request = DriverNoteRequest(
                basketId = it.basketId,
                shopId = listOrder.shopId.toString(),
                driverNote = info.savedAddrNote ?: ""
            )
            PaymentPresenter.getBasketInteractor(presenter).updateDriverNote(
                request,
                UpdateOrderPriceHandler(presenter, it, request, listOrder),
                FallbackOrderHandler(presenter, it, listOrder)
            )
        } else {
            PaymentPresenter.proceedWithOrder(presenter, it, listOrder)
        }
    }

    override fun invoke(p1: BasketOrderingReviewDisplay) {
        confirmOrder(p1)
    }
}
