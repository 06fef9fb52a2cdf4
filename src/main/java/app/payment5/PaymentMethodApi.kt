/*
 * A Retrofit interface that declares one GET call for payment methods and returns an RxJava Single
 * of a DataHolder wrapping PaymentListEntity.
 */
package app.payment5

import app.basket.response.PaymentListEntity
import app.entity3.DataHolder
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface PaymentMethodApi {

    /**
     * Retrofit leaves a null authToken out of the query, and id is sent under the key service.
     */
    @GET("customer-profile/v2/customer/paymentmethod")
    fun getPaymentMethod(
        @Query("service") id: String,
        @Query("paymentmethod") authToken: String?
    ): Single<DataHolder<PaymentListEntity>>
}
