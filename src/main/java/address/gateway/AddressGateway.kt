/*
 * Thin delegate over SavedAddressApi in which each method passes its argument unchanged to one API
 * call and returns that call's Single. Its calls cover saved-address delete, list, create and
 * update, a delivery-point lookup by coordinates, the delivery-point history, and two
 * landing-location map lookups.
 */
package address.gateway

import address.api.SavedAddressApi
import app.address2.SavedAddressList
import app.address3.CustomerDeliveryPointEntity
import app.entity3.BaseEntity
import app.entity3.DataHolder
import app.history2.HistoryDeliveryPointEntity
import delivery.request.DeliveryPointRequest
import delivery.request.GeoCodeRequest
import delivery.request.MartGeoCodeRequest
import delivery.request.SaveAddressRequest
import geocode.GeoCodeEntity
import geocode.MartGeoCodeEntity
import javax.inject.Inject
import io.reactivex.Single
import saveaddress.SaveAddressEntity

class AddressGateway @Inject constructor(private val service: SavedAddressApi) {

    /**
     * Passes the id to deleteSavedAddress, so subscribing runs the API's delete call and not a
     * fetch.
     */
    fun getSavedAddress(savedAddrId: String): Single<BaseEntity> {
        return service.deleteSavedAddress(savedAddrId)
    }

    fun getConfig(): Single<DataHolder<SavedAddressList>> {
        return service.getSavedAddresses()
    }

    /**
     * The parameter named service shadows the injected field, hence this.service. Only latitude
     * and longitude are taken from the request, and the string goes as the third argument.
     */
    fun getQuote(request: DeliveryPointRequest, service: String): Single<DataHolder<CustomerDeliveryPointEntity>> {
        return this.service.getDeliveryPoint(request.latitude, request.longitude, service)
    }

    fun getDeliveryOptions(request: GeoCodeRequest): Single<DataHolder<GeoCodeEntity>> {
        return service.getLandingLocationMaps(request)
    }

    fun getCategories(): Single<DataHolder<HistoryDeliveryPointEntity>> {
        return service.getDeliveryPointHistory()
    }

    fun getCartItems(request: MartGeoCodeRequest): Single<DataHolder<MartGeoCodeEntity>> {
        return service.getMartLandingLocationMaps(request)
    }

    fun getDeliveryRates(request: SaveAddressRequest): Single<DataHolder<SaveAddressEntity>> {
        return service.createSavedAddress(request)
    }

    fun getAddressDetails(request: SaveAddressRequest): Single<BaseEntity> {
        return service.updateSavedAddress(request)
    }

}
