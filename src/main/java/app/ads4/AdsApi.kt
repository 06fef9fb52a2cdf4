package app.ads4

import app.ads.model.AdsProfileEntity
import app.entity3.DataHolder
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * getAdsInfo returns an untyped Any body, so callers must cast it themselves.
 */
interface AdsApi {


    @GET("marketing/v1/marketing/ads/profile")
    fun getProfile(): Single<DataHolder<AdsProfileEntity>>

    // adsId is used as the full request URL
    @GET
    fun getAdsInfo(@Url adsId: String): Single<Any>
}
