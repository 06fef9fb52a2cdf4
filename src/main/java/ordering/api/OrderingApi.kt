/*
 * Declares Retrofit endpoints for the ordering service; each call returns an RxJava Single that
 * wraps the payload in a DataResponse.
 */
package ordering.api

import app.order.request4.OrderRequest
import app.order2.ListMyOrderEntity
import app.order2.OrderDetailEntity
import app.response.DataResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface OrderingApi {
    /**
     * Sends the request object as the POST body and returns a list of orders.
     */
    @POST("/ordering/v1/ordering/transaction/history")
    fun getTransactionHistory(@Body request: OrderRequest): Single<DataResponse<ListMyOrderEntity>>

    /**
     * The orderId is placed into the URL path segment, so it is sent as part of the address.
     */
    @GET("/ordering/v1/ordering/transaction/{orderId}")
    fun getTransaction(@Path("orderId") orderId: String): Single<DataResponse<OrderDetailEntity>>
}
