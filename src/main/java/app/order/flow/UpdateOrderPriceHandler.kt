/*
 * Success callback for the driver-note update. It ignores the returned DriverNoteDisplay and
 * proceeds with a copy of the review whose deliveryNote is the note just sent, so the order
 * continues with the note that was submitted.
 */
package app.order.flow

import app.order4.ListOrderMenu
import app.basket.dto.DriverNoteRequest
import app.basket3.BasketOrderingReviewDisplay
import app.basket3.DriverNoteDisplay

class UpdateOrderPriceHandler(
    private val presenter: PaymentPresenter,
    private val order: BasketOrderingReviewDisplay,
    private val request: DriverNoteRequest,
    private val listOrder: ListOrderMenu
) : (DriverNoteDisplay) -> Unit {

    fun applyOrderPrice(price: DriverNoteDisplay) {
        PaymentPresenter.proceedWithOrder(
            presenter,
            order.copy(deliveryNote = request.driverNote),
            listOrder
        )
    }

    override fun invoke(p1: DriverNoteDisplay) {
        applyOrderPrice(p1)
    }
}
