/*
 * Retrofit interface for ordering transactions: a GET with no body fetches process data, and a
 * POST sends a discount-calculation request; both return a Single of a DataHolder-wrapped result.
 */
package app.order.api3

import app.discount.SpecialDiscountCalculateRequest
import app.entity3.DataHolder
import app.order.model2.OrderCalculateDto
import ordering.OrderingProcessEntity
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface OrderApi {

    @GET("ordering/v2/ordering/transaction/process")
    fun processTransaction(): Single<DataHolder<OrderingProcessEntity>>

    @POST("ordering/v2/ordering/transaction/calculate")
    fun calculateTransaction(
            @Body specialDiscountCalculateRequest: SpecialDiscountCalculateRequest
    ): Single<DataHolder<OrderCalculateDto>>

}
