package app.deliverypoint3

import app.address2.AddressListState
import app.history2.HistoryDeliveryPoint
import app.order.DeliveryPointCache
import customer.CustomerDeliveryPoint
import delivery.request.DeliveryPointRequest
import delivery.request.GeoCodeRequest
import delivery.request.MartGeoCodeRequest
import delivery.request.SaveAddressRequest
import geocode.GeoCode
import geocode.MartGeoCode
import pg.b_2
import pg.p_2
import saveaddress.SaveAddress

interface DeliveryPointRepository {

    fun removeSavedAddress(savedAddrId: String): b_2

    fun loadDeliveryPoints(): p_2<AddressListState>

    fun loadDeliveryPointDetails(): p_2<HistoryDeliveryPoint>

    fun loadAddressDetails(loadAddressDetailsRequest: GeoCodeRequest): p_2<GeoCode>

    fun fetchDeliveryPointStatus(request: MartGeoCodeRequest): p_2<MartGeoCode>

    /**
     * The request may be null, so implementations must accept null here.
     */
    fun saveCustomerDeliveryPoint(request: CustomerDeliveryPoint?): b_2

    fun addNewAddress(request: SaveAddressRequest): b_2

    fun fetchAddressOptions(request: SaveAddressRequest): p_2<SaveAddress>

    fun getCachedCustomerDeliveryPoint(): p_2<CustomerDeliveryPoint>

    fun clearCache(): b_2

    fun updateCustomerDeliveryPoint(request: CustomerDeliveryPoint?): b_2

    fun getCachedDeliveryPoints(): p_2<CustomerDeliveryPoint>

    /**
     * Named arguments follow this declaration, so callers using the interface write serviceCode
     * even where an implementation renames the parameter.
     */
    fun validateAddressService(request: DeliveryPointRequest, serviceCode: String): p_2<CustomerDeliveryPoint>

    /**
     * getSavedDeliveryPoints and saveDeliveryPoints run synchronously and use a plain ArrayList,
     * unlike the wrapped results above.
     */
    fun getSavedDeliveryPoints(): ArrayList<DeliveryPointCache>

    fun saveDeliveryPoints(list: ArrayList<DeliveryPointCache>)
}
