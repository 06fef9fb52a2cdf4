/*
 * Retrofit interface with one GET endpoint that returns the PDPA inquiry data wrapped in
 * DataResponse as a Single.
 */
package app.garribex.api

import app.consent.entity.ConsentInfoDataEntity
import app.response.DataResponse
import io.reactivex.Single
import retrofit2.http.GET

interface PdpaApi {

    @GET("customer-profile/v1/customer/pdpa/inquiry")
    fun getPdpaInquiry(): Single<DataResponse<ConsentInfoDataEntity>>
}
