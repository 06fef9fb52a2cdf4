/*
 * Implements MartApi by sending remote calls through OrderingFacade and mapping each response's
 * data with EntityMapper, while delivery-point state lives in DeliveryPointTracker in two slots,
 * current and previous. Writes convert a DeliveryPointRequest with mapper.toModel and store it in
 * the tracker. Reads turn a stored slot back into a request with SummaryMapper. The tracker-backed
 * methods touch the cache when they are called, not when they are subscribed.
 */
package app.address

import app.facade2.OrderingFacade
import geocode.GeoCode
import app.geocode.HistoryDeliveryPoint
import app.geocode.SaveAddress
import app.geocode.SearchState
import app.mapper5.EntityMapper
import app.mapping2.SummaryMapper
import app.order.DeliveryPointTracker
import app.service3.MartApi
import delivery.DeliveryPointRequest
import geocode.MartGeoCode
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import request2.GeoCodeRequest
import request2.MartGeoCodeRequest
import request2.SaveAddressRequest

class AddressRepositoryImpl @Inject constructor(private val api: OrderingFacade,
                                                private val cache: DeliveryPointTracker,
                                                private val mapper: EntityMapper,
                                                private val customerDeliveryPointMapper: SummaryMapper)
    : MartApi {

    /**
     * Completable.fromSingle completes when the facade's Single succeeds, discards its value and
     * passes any error through.
     */
    override fun removeDeliveryPoint(savedAddrId: String): Completable
            = Completable.fromSingle(api.getSavedAddress(savedAddrId))

    /**
     * The !! makes a response with null data throw NullPointerException inside map, which RxJava
     * delivers as an error to the subscriber.
     */
    override fun getSearchState(): Single<SearchState>
            = api.getShops().map { mapper.toDto(it.data!!) }

    override fun getHistoryDeliveryPoints(): Single<HistoryDeliveryPoint>
            = api.getShopMenus().map { mapper.toDto(it.data!!) }

    /**
     * Arguments are evaluated before Single.just is called, so the mapping and cache.saveCurrent run as
     * soon as addToCart is called. getWishlist reads this back from cache.current.
     */
    override fun saveDeliveryPoint(request: DeliveryPointRequest?): Completable
            = Completable.fromSingle(
                Single.just(cache.updateCurrent(mapper.toModel(request)))
            )

    override fun saveAddress(request: SaveAddressRequest): Single<SaveAddress>
            = api.getShopStatus(request).map { mapper.toImage(it.data!!) }

    override fun updateAddress(request: SaveAddressRequest): Completable
            = Completable.fromSingle(api.getSavedAddressByRequest(request))

    /**
     * cache.current is read and mapped when this method runs, so a Single held and subscribed
     * later still emits that earlier snapshot.
     */
    override fun getDeliveryPoint(): Single<DeliveryPointRequest>
            = Single.just(customerDeliveryPointMapper.mapDetails(cache.current))

    /**
     * The cache is cleared at call time, even if the returned Completable is never subscribed.
     */
    override fun clearDeliveryPoint(): Completable
            = Completable.fromSingle(Single.just(cache.clear()))

    /**
     * Writes to the previous slot rather than current, and getDeliveryPoints reads it back.
     */
    override fun updateDeliveryPoint(request: DeliveryPointRequest?): Completable
            = Completable.fromSingle(Single.just(cache.updatePrevious(mapper.toModel(request))))

    override fun getDeliveryPoints(): Single<DeliveryPointRequest>
            = Single.just(customerDeliveryPointMapper.mapDetails(cache.previous))
    /**
     * Like getMartGeoCode, maps with toLanding, so both geocode results are built by the same
     * mapper method.
     */
    override fun getGeoCode(request: GeoCodeRequest): Single<GeoCode>
            = api.getShopDetail(request).map { mapper.toLanding(it.data!!) }

    override fun getMartGeoCode(request: MartGeoCodeRequest): Single<MartGeoCode>
            = api.getShopReward(request).map { mapper.toLanding(it.data!!)}
}
