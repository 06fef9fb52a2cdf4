/*
 * A thin client over MarketingPopupApi: each method passes its single argument to one API call and
 * returns that Single unchanged. No mapping, caching or scheduling is added here.
 */
package app.popup

import advertise.AdvertisementPopupEntity
import velsazo.AdvertisementPopupLinkEntity
import app.entity3.DataHolder
import talvirel.ShowPopupAdvertiseRequest
import javax.inject.Inject
import marketing.api.MarketingPopupApi
import io.reactivex.Single
import popup.advertise.ShowPopupAdvertiseEntity

class ServiceClient @Inject constructor(
    private val service: MarketingPopupApi
) {
    /**
     * Looks up a popup link by id through getPopupLink.
     */
    fun getPopup(
        popupId: String
    ): Single<DataHolder<AdvertisementPopupLinkEntity>> {
        return service.getPopupLink(popupId)
    }

    fun getFunction(
        function: String
    ): Single<DataHolder<AdvertisementPopupEntity>> {
        return service.getPopupList(function)
    }

    /**
     * Sends the whole request object through postPopup.
     */
    fun getByRequest(
        request: ShowPopupAdvertiseRequest
    ): Single<DataHolder<ShowPopupAdvertiseEntity>> {
        return service.postPopup(request)
    }
}
