package data.source

import app.discount.SpecialDiscountCalculateRequest
import app.order.model2.OrderCalculate
import app.ordering.OrderingProcess as OrderProcessModel
import io.reactivex.Single

/**
 * Each call returns its result wrapped in Single, not directly.
 */
interface DataProvider {
    fun getShopStatus(): Single<OrderProcessModel>
    fun getItemDetails(request: SpecialDiscountCalculateRequest): Single<OrderCalculate>
}
