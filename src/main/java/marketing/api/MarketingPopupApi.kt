/*
 * Declares the Retrofit endpoints for marketing popups: list popups for a function, send a popup
 * request, and get a popup's link. Each call returns a Single of a DataHolder that callers unwrap.
 */
package marketing.api

import advertise.AdvertisementPopupEntity
import velsazo.AdvertisementPopupLinkEntity
import app.entity3.DataHolder
import talvirel.ShowPopupAdvertiseRequest
import io.reactivex.Single
import popup.advertise.ShowPopupAdvertiseEntity
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.PUT

interface MarketingPopupApi {
    /**
     * The GET and PUT calls share this path and differ only by HTTP verb.
     */
    @GET("marketing/v1/marketing/popup")
    fun getPopupList(@Query("function") function: String): Single<DataHolder<AdvertisementPopupEntity>>

    @PUT("marketing/v1/marketing/popup")
    fun postPopup(@Body request: ShowPopupAdvertiseRequest): Single<DataHolder<ShowPopupAdvertiseEntity>>

    @GET("marketing/v1/marketing/popup/link")
    fun getPopupLink(@Query("popupId") popupId: String): Single<DataHolder<AdvertisementPopupLinkEntity>>
}
