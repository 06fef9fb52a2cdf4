/*
 * Thin wrapper that is injected with OrderApi, and its two methods forward straight to
 * processTransaction and calculateTransaction, returning their Single results unchanged.
 */
package app.rating5

import app.discount.SpecialDiscountCalculateRequest
import app.entity3.DataHolder
import app.order.api3.OrderApi
import app.order.model2.OrderCalculateDto
import javax.inject.Inject
import ordering.OrderingProcessEntity
import io.reactivex.Single

class RatingFacade @Inject constructor(
    private val service: OrderApi
) {

    fun getRatingConfig(): Single<DataHolder<OrderingProcessEntity>> {
        return service.processTransaction()
    }

    /**
     * The request object is passed through as given.
     */
    fun fetchRatings(request: SpecialDiscountCalculateRequest): Single<DataHolder<OrderCalculateDto>> {
        return service.calculateTransaction(request)
    }
}
