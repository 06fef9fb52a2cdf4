package app.ordering2

import app.order2.ListMyOrderEntity
import app.order2.OrderDetailEntity
import app.order.request4.OrderRequest
import app.response.DataResponse
import ordering.api.OrderingApi
import pg.p_2
import javax.inject.Inject

/**
 * Both methods return the service's p_2 unchanged, so callers unwrap the DataResponse themselves.
 */
class OrderingGateway @Inject constructor(private val service: OrderingApi) {

    fun cancelOrder(request: OrderRequest): p_2<DataResponse<ListMyOrderEntity>> =
        service.getTransactionHistory(request)

    fun fetchOrder(orderId: String): p_2<DataResponse<OrderDetailEntity>> =
        service.getTransaction(orderId)
}
