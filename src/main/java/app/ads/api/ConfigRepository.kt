/*
 * Thin repository that passes ad-profile and ad-URL requests to the injected AdsApi and returns
 * its Single results unchanged.
 */
package app.ads.api

import app.ads.model.AdsProfileEntity
import app.ads4.AdsApi
import app.entity3.DataHolder
import javax.inject.Inject
import io.reactivex.Single

class ConfigRepository @Inject constructor(private val service: AdsApi) {

    fun fetchConfig(): Single<DataHolder<AdsProfileEntity>> = service.getProfile()

    fun fetchUrl(url: String): Single<Any> = service.getAdsInfo(url)

}
