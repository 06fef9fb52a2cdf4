/*
 * Declares the delivery point, address and geocode operations as RxJava streams. Calls that yield
 * data return a Single, which emits one value or an error. Calls that only report an outcome
 * return a Completable.
 */
package app.service3

import app.delivery.DeliveryPointRequest
import geocode.GeoCode
import app.geocode.HistoryDeliveryPoint
import app.geocode.SaveAddress
import app.geocode.SearchState
import geocode.MartGeoCode
import io.reactivex.Completable
import io.reactivex.Single
import request2.GeoCodeRequest
import request2.MartGeoCodeRequest
import request2.SaveAddressRequest

interface MartApi {
    fun removeDeliveryPoint(id: String): Completable

    fun getHistoryDeliveryPoints(): Single<HistoryDeliveryPoint>

    fun getSearchState(): Single<SearchState>

    /**
     * The request type is nullable here and in updateDeliveryPoint, so callers may pass null.
     */
    fun saveDeliveryPoint(request: DeliveryPointRequest?): Completable

    /**
     * Saving returns a SaveAddress result, while updateAddress takes the same request type but
     * only reports completion.
     */
    fun saveAddress(request: SaveAddressRequest): Single<SaveAddress>

    fun updateAddress(request: SaveAddressRequest): Completable

    /**
     * This call and getDeliveryPoints both emit a DeliveryPointRequest.
     */
    fun getDeliveryPoint(): Single<DeliveryPointRequest>

    fun clearDeliveryPoint(): Completable

    fun updateDeliveryPoint(request: DeliveryPointRequest?): Completable

    fun getDeliveryPoints(): Single<DeliveryPointRequest>

    fun getGeoCode(request: GeoCodeRequest): Single<GeoCode>

    fun getMartGeoCode(request: MartGeoCodeRequest): Single<MartGeoCode>
}
