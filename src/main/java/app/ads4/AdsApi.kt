package app.ads4

import app.ads.model.AdsProfileEntity
import app.entity3.DataHolder
import io.reactivex.Single
import si.f_2
import si.y_2

/**
 * getAdsInfo returns an untyped Any body, so callers must cast it themselves.
 */
interface AdsApi {


    @f_2("marketing/v1/marketing/ads/profile")
    fun getProfile(): Single<DataHolder<AdsProfileEntity>>

    // adsId is used as the full request URL
    @f_2
    fun getAdsInfo(@y_2 adsId: String): Single<Any>
}
