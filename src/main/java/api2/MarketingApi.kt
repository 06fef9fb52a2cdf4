/*
 * Declares Retrofit endpoints as RxJava Singles; each subscription sends one request and emits
 * either the decoded body or an error.
 */
package api2

import app.ads.model.AdsProfileEntity
import app.ads.model.SponsoredShopListEntity
import app.response.DataResponse
import app.rentetro.model.SponsoredShopRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface MarketingApi {

    @GET("marketing/v1/marketing/ads/profile")
    fun fetchAdsProfile(): Single<DataResponse<AdsProfileEntity>>

    @POST("landing/v1/landing/sponsored/shop/list")
    fun postSponsoredShops(@Body request: SponsoredShopRequest): Single<DataResponse<SponsoredShopListEntity>>

    @GET
    fun fetchByPath(@Url url: String): Single<Any>
}
