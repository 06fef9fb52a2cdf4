package app.order.service

import app.ordering.api3.OrderCancelApi
import app.order.cancel2.OrderCancelEntity
import app.order8.OrderRequest
import app.response.DataResponse
import javax.inject.Inject
import io.reactivex.Single

class OrderService @Inject constructor(
    private val service: OrderCancelApi) {

    /**
     * Delegates to cancelOrder and returns its Single unchanged, with no mapping or error
     * handling.
     */
    fun fetchOrder(
        request: OrderRequest
    ): Single<DataResponse<OrderCancelEntity>> {
        return service.cancelOrder(request)
    }
}
