package app.rating5

import app.discount.SpecialDiscountCalculateRequest
import app.entity3.DataHolder
import app.order.api3.OrderApi
import app.order.model2.OrderCalculateDto
import javax.inject.Inject
import ordering.OrderingProcessEntity
import pg.p_2

class RatingFacade @Inject constructor(
    private val service: OrderApi
) {

    fun getRatingConfig(): p_2<DataHolder<OrderingProcessEntity>> {
        // Returns the order API's process call result unchanged; nothing is mapped here.
        return service.processTransaction()
    }

    fun fetchRatings(request: SpecialDiscountCalculateRequest): p_2<DataHolder<OrderCalculateDto>> {
        // Passes the request straight to calculateTransaction.
        return service.calculateTransaction(request)
    }
}
