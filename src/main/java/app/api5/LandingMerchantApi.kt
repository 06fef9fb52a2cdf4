/*
 * Declares a Retrofit POST endpoint that sends a LandingMerchantRequest as the body and emits the
 * wrapped merchant entity once as an RxJava Single.
 */
package app.api5

import app.landing.request.LandingMerchantRequest
import app.model5.LandingMerchantEntity
import app.response.DataResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface LandingMerchantApi {

    @POST("landing/v1/landing/merchant")
    fun postFindMerchant(@Body request: LandingMerchantRequest): Single<DataResponse<LandingMerchantEntity>>

}
