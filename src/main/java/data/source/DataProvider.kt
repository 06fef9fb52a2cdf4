package data.source

import app.discount.SpecialDiscountCalculateRequest
import app.order.model2.OrderCalculate
import app.ordering.OrderingProcess as OrderProcessModel
import pg.p_2

/**
 * Each call returns its result wrapped in p_2, not directly.
 */
interface DataProvider {
    fun getShopStatus(): p_2<OrderProcessModel>
    fun getItemDetails(request: SpecialDiscountCalculateRequest): p_2<OrderCalculate>
}
