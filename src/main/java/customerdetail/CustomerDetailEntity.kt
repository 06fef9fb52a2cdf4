/*
 * Each call asks the service client, then maps the response's data field with one mapper method,
 * so the caller gets a domain model inside the same Single.
 */
package customerdetail

import advertise.AdvertisementPopup
import app.mapper7.ModelMapper
import app.popup.ServiceClient
import network.api2.ApiService
import io.reactivex.Single
import popup.advertise.ShowPopupAdvertise
import talvirel.ShowPopupAdvertiseRequest
import velsazo.AdvertisementPopupLink

/** The marketing popups' repository (bound to ApiService in app.di4.RepositoryModule): each call unwraps the response and maps it. */
class CustomerDetailEntity(
    private val api: ServiceClient,
    private val mapper: ModelMapper
) : ApiService {

    override fun getPopupList(headerDeviceId: String): Single<AdvertisementPopup> =
        api.getFunction(headerDeviceId).map { mapper.toConsentModel(it.data) }

    /**
     * An error from the client passes through map untouched; the mapper runs only on success.
     */
    override fun submitRequest(data: ShowPopupAdvertiseRequest): Single<ShowPopupAdvertise> =
        api.getByRequest(data).map { mapper.toOrderModel(it.data) }

    override fun getSummary(popupId: String): Single<AdvertisementPopupLink> =
        api.getPopup(popupId).map { mapper.toMenuModel(it.data) }
}
