/*
 * Declares the data operations for delivery addresses. Remote lookups and saves are exposed as
 * RxJava Single or Completable, alongside two cached customer delivery point reads. The saved
 * point list is read and written synchronously with plain values.
 */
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
import io.reactivex.Completable
import io.reactivex.Single
import saveaddress.SaveAddress

interface DeliveryPointRepository {

    fun removeSavedAddress(savedAddrId: String): Completable

    fun loadDeliveryPoints(): Single<AddressListState>

    fun loadDeliveryPointDetails(): Single<HistoryDeliveryPoint>

    fun loadAddressDetails(loadAddressDetailsRequest: GeoCodeRequest): Single<GeoCode>

    fun fetchDeliveryPointStatus(request: MartGeoCodeRequest): Single<MartGeoCode>

    /**
     * Accepts null. In DeliveryPointRepositoryImpl this writes the slot that
     * getCachedCustomerDeliveryPoint reads, while updateCustomerDeliveryPoint feeds
     * getCachedDeliveryPoints.
     */
    fun saveCustomerDeliveryPoint(request: CustomerDeliveryPoint?): Completable

    fun addNewAddress(request: SaveAddressRequest): Completable

    fun fetchAddressOptions(request: SaveAddressRequest): Single<SaveAddress>

    fun getCachedCustomerDeliveryPoint(): Single<CustomerDeliveryPoint>

    fun clearCache(): Completable

    fun updateCustomerDeliveryPoint(request: CustomerDeliveryPoint?): Completable

    fun getCachedDeliveryPoints(): Single<CustomerDeliveryPoint>

    fun validateAddressService(request: DeliveryPointRequest, serviceCode: String): Single<CustomerDeliveryPoint>

    /**
     * Returns a mutable list directly rather than through Rx, so the load runs on the calling
     * thread.
     */
    fun getSavedDeliveryPoints(): ArrayList<DeliveryPointCache>

    fun saveDeliveryPoints(list: ArrayList<DeliveryPointCache>)
}
