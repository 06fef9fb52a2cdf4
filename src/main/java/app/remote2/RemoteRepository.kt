/*
 * Forwards an order-cancel request unchanged to the ordering service. It returns that service's
 * Single as is, with no scheduling or mapping added.
 */
package app.remote2

import app.network2.OrderingApi
import app.order.cancel2.OrderCancelEntity
import app.response.DataResponse
import javax.inject.Inject
import order.OrderCancelRequest
import io.reactivex.Single

class RemoteRepository @Inject constructor(private val service: OrderingApi) {
    fun fetch(request: OrderCancelRequest): Single<DataResponse<OrderCancelEntity>> {
        return service.cancelOrder(request)
    }
}
