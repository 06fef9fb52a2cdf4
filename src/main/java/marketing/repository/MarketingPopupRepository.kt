/*
 * Implements ApiService on top of ServiceClient. Each method makes one call, takes the data out of
 * the DataHolder, and converts that entity to a domain model through ModelMapper. An error from
 * the call or the mapper ends the Single with that error.
 */
package marketing.repository

import advertise.AdvertisementPopup
import velsazo.AdvertisementPopupLink
import app.mapper7.ModelMapper
import app.popup.ServiceClient
import talvirel.ShowPopupAdvertiseRequest
import javax.inject.Inject
import network.api2.ApiService
import io.reactivex.Single
import popup.advertise.ShowPopupAdvertise

class MarketingPopupRepository @Inject constructor(
        private val api: ServiceClient,
        private val mapper: ModelMapper
): ApiService {
    /**
     * A null data fails the Single, since RxJava 2 map rejects null results. The same applies to
     * the two methods below.
     */
    override fun getPopupList(function: String): Single<AdvertisementPopup> =
            api.getFunction(function)
                    .map{it.data}
                    .map{mapper.toConsentModel(it)}

    override fun submitRequest(request: ShowPopupAdvertiseRequest): Single<ShowPopupAdvertise> =
            api.getByRequest(request)
                    .map{it.data}
                    .map{mapper.toOrderModel(it)}

    override fun getSummary(popupId: String): Single<AdvertisementPopupLink> =
            api.getPopup(popupId)
                    .map{it.data}
                    .map{mapper.toMenuModel(it)}


}
