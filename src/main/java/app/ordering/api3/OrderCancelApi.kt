/*
 * Retrofit interface for a single POST call; Retrofit generates the implementation at runtime.
 */
package app.ordering.api3

import app.order8.OrderRequest
import app.response.DataResponse
import app.order.cancel2.OrderCancelEntity
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface OrderCancelApi {

    /**
     * The request is sent as the body; the Single emits the wrapped entity once, or an error.
     */
    @POST("mart-ordering/v1/mart-ordering/cancel")
    fun cancelOrder(@Body request: OrderRequest): Single<DataResponse<OrderCancelEntity>>
}
