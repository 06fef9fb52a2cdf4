/*
 * Retrofit interface that POSTs a PreferenceRequest as the request body and emits the BaseEntity
 * response as an RxJava Single.
 */
package customer

import app.entity3.BaseEntity
import io.reactivex.Single
import app.preference.PreferenceRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface CustomerPreferenceApi {
    @POST("customer-profile/v1/customer/preference")
    fun fetchCustomerPreference(@Body preferenceRequest: PreferenceRequest): Single<BaseEntity>
}
