package app.remote2

import app.network2.OrderingApi
import app.order.cancel2.OrderCancelEntity
import app.response.DataResponse
import javax.inject.Inject
import order.OrderCancelRequest
import pg.p_2

class RemoteRepository @Inject constructor(private val service: OrderingApi) {
    /**
     * Passes the request straight to cancelOrder with no mapping or error handling.
     */
    fun fetch(request: OrderCancelRequest): p_2<DataResponse<OrderCancelEntity>> {
        return service.cancelOrder(request)
    }
}
