/*
 * Exposes address endpoints of AddressApi through one injected class. Each method passes its
 * argument unchanged to a single service call and returns that call's Single as is, with no
 * scheduling, mapping or error handling added, so the request runs whenever and wherever the
 * caller subscribes.
 */
package app.facade2

import app.address.model.GeoCodeEntity
import app.address.model.HistoryDeliveryPointEntity
import app.address.model.SaveAddressEntity
import app.address.model.SavedAddressListEntity
import app.api2.AddressApi
import app.response.ApiResponse2
import app.response.DataResponse
import geocode.MartGeoCodeEntity
import javax.inject.Inject
import io.reactivex.Single
import request2.GeoCodeRequest
import request2.MartGeoCodeRequest
import request2.SaveAddressRequest

class OrderingFacade @Inject constructor(private val service: AddressApi) {
    fun getShops(): Single<DataResponse<SavedAddressListEntity>> = service.getSavedAddresses()

    fun getShopDetail(request: GeoCodeRequest): Single<DataResponse<GeoCodeEntity>> = service.fetchLandingMaps(request)

    fun getShopMenus(): Single<DataResponse<HistoryDeliveryPointEntity>> = service.getDeliveryPointHistory()

    fun getShopReward(request: MartGeoCodeRequest): Single<DataResponse<MartGeoCodeEntity>> = service.fetchMartLocations(request)

    fun getShopStatus(request: SaveAddressRequest): Single<DataResponse<SaveAddressEntity>> = service.addSavedAddress(request)

    /**
     * Saved-address update and delete return the bare ApiResponse2, with no DataResponse payload.
     */
    fun getSavedAddressByRequest(request: SaveAddressRequest): Single<ApiResponse2> = service.updateSavedAddress(request)

    fun getSavedAddress(savedAddrId: String): Single<ApiResponse2> = service.deleteSavedAddress(savedAddrId)
}
