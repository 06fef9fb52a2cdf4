package app.ads4

import app.ads.model.AdsProfileEntity
import app.entity3.DataHolder
import pg.p_2
import si.f_2
import si.y_2

/**
 * getAdsInfo returns an untyped Any body, so callers must cast it themselves.
 */
interface AdsApi {


    @f_2("marketing/v1/marketing/ads/profile")
    fun getProfile(): p_2<DataHolder<AdsProfileEntity>>

    // adsId is used as the full request URL
    @f_2
    fun getAdsInfo(@y_2 adsId: String): p_2<Any>
}
