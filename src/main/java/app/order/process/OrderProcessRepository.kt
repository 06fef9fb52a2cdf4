/*
 * Implements DataProvider by calling RatingFacade and converting each response with a mapper: shop
 * status comes from getRatingConfig through ResponseMapper, and item details from fetchRatings
 * through VaToggleMapper.
 */
package app.order.process

import app.discount.SpecialDiscountCalculateRequest
import app.logging.Logger2 as EventLogger
import app.order.mapper.ResponseMapper
import app.order.model2.OrderCalculate
import app.order.model2.VaToggleMapper
import app.ordering.OrderingProcess as OrderProcessModel
import app.rating5.RatingFacade
import data.source.DataProvider
import javax.inject.Inject
import io.reactivex.Single

class OrderProcessRepository @Inject constructor(
    private val orderProcessApi: RatingFacade,
    private val orderProcessEntityMapper: ResponseMapper,
    private val orderCalculateMapper: VaToggleMapper
) : DataProvider {

    /**
     * Unwraps the response's data field before mapping, so the mapper never sees the wrapper.
     */
    override fun getShopStatus(): Single<OrderProcessModel> = orderProcessApi
        .getRatingConfig()
        .map { it.data }
        .map { ordersProcess -> orderProcessEntityMapper.map(ordersProcess) }

    /**
     * Logs an event first, then passes both the response data and its paymentRequest to the
     * mapper.
     */
    override fun getItemDetails(request: SpecialDiscountCalculateRequest): Single<OrderCalculate> {
        EventLogger.log("3064")
        return orderProcessApi
            .fetchRatings(request)
            .map { orderCalculateMapper.toToggleDisplay(it.data, it.paymentRequest) }
    }

    companion object {
    }
}
