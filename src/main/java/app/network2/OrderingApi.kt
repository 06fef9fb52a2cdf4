/*
 * Declares the Retrofit POST endpoint that sends an OrderCancelRequest as the request body and
 * returns a Single of DataResponse wrapping an OrderCancelEntity.
 */
package app.network2

import app.order.cancel2.OrderCancelEntity
import app.response.DataResponse
import order.OrderCancelRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface OrderingApi {
    @POST("ordering/v1/ordering/cancel")
    fun cancelOrder(@Body request: OrderCancelRequest): Single<DataResponse<OrderCancelEntity>>
}
