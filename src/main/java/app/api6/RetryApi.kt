/*
 * Declares a Retrofit POST endpoint that sends an order id as the request body and emits one
 * wrapped OrderRequest.
 */
package app.api6

import app.order.param.OrderIdParam
import app.order10.OrderRequest
import app.response.DataResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface RetryApi {
    @POST("mart-ordering/v1/mart-ordering/retry")
    fun retry(
        @Body param: OrderIdParam
    ): Single<DataResponse<OrderRequest>>
}
