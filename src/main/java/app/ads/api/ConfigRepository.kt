package app.ads.api

import app.ads.model.AdsProfileEntity
import app.ads4.AdsApi
import app.entity3.DataHolder
import javax.inject.Inject
import pg.p_2

class ConfigRepository @Inject constructor(private val service: AdsApi) {

    fun fetchConfig(): p_2<DataHolder<AdsProfileEntity>> = service.getProfile()

    /**
     * The url is passed through as given, and the result is untyped.
     */
    fun fetchUrl(url: String): p_2<Any> = service.getAdsInfo(url)

}
