package app.service3

import app.delivery.DeliveryPointRequest
import geocode.GeoCode
import app.geocode.HistoryDeliveryPoint
import app.geocode.SaveAddress
import app.geocode.SearchState
import geocode.MartGeoCode
import pg.b_2
import pg.p_2
import request2.GeoCodeRequest
import request2.MartGeoCodeRequest
import request2.SaveAddressRequest

/**
 * saveDeliveryPoint and updateDeliveryPoint accept a null request; every other call that takes a
 * request needs a non-null one.
 */
interface MartApi {
    fun removeDeliveryPoint(id: String): b_2

    fun getHistoryDeliveryPoints(): p_2<HistoryDeliveryPoint>

    fun getSearchState(): p_2<SearchState>

    fun saveDeliveryPoint(request: DeliveryPointRequest?): b_2

    fun saveAddress(request: SaveAddressRequest): p_2<SaveAddress>

    fun updateAddress(request: SaveAddressRequest): b_2

    fun getDeliveryPoint(): p_2<DeliveryPointRequest>

    fun clearDeliveryPoint(): b_2

    fun updateDeliveryPoint(request: DeliveryPointRequest?): b_2

    fun getDeliveryPoints(): p_2<DeliveryPointRequest>

    fun getGeoCode(request: GeoCodeRequest): p_2<GeoCode>

    fun getMartGeoCode(request: MartGeoCodeRequest): p_2<MartGeoCode>
}
