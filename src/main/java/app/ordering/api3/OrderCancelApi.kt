package app.ordering.api3

import app.order8.OrderRequest
import app.response.DataResponse
import app.order.cancel2.OrderCancelEntity
import io.reactivex.Single
import si.a_2
import si.o_2

interface OrderCancelApi {

    /**
     * Returns the cancel result wrapped in DataResponse; nothing here unwraps or maps it.
     */
    @o_2("mart-ordering/v1/mart-ordering/cancel")
    fun cancelOrder(@a_2 request: OrderRequest): Single<DataResponse<OrderCancelEntity>>
}
