package app.ordering2

import app.order2.ListMyOrderEntity
import app.order2.OrderDetailEntity
import app.order.request4.OrderRequest
import app.response.DataResponse
import ordering.api.OrderingApi
import io.reactivex.Single
import javax.inject.Inject

/**
 * Both methods return the service's Single unchanged, so callers unwrap the DataResponse themselves.
 */
class OrderingGateway @Inject constructor(private val service: OrderingApi) {

    fun cancelOrder(request: OrderRequest): Single<DataResponse<ListMyOrderEntity>> =
        service.getTransactionHistory(request)

    fun fetchOrder(orderId: String): Single<DataResponse<OrderDetailEntity>> =
        service.getTransaction(orderId)
}
