package app.order.api3

import app.discount.SpecialDiscountCalculateRequest
import app.entity3.DataHolder
import app.order.model2.OrderCalculateDto
import ordering.OrderingProcessEntity
import io.reactivex.Single
import si.a_2
import si.f_2
import si.o_2

interface OrderApi {

    /**
     * Only calculateTransaction sends a request object; processTransaction takes no parameters.
     * Both paths are relative.
     */
    @f_2("ordering/v2/ordering/transaction/process")
    fun processTransaction(): Single<DataHolder<OrderingProcessEntity>>

    @o_2("ordering/v2/ordering/transaction/calculate")
    fun calculateTransaction(
            @a_2 specialDiscountCalculateRequest: SpecialDiscountCalculateRequest
    ): Single<DataHolder<OrderCalculateDto>>

}
