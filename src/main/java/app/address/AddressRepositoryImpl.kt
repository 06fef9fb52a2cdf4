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
import pg.b_2
import pg.p_2
import javax.inject.Inject
import request2.GeoCodeRequest
import request2.MartGeoCodeRequest
import request2.SaveAddressRequest

/**
 * Remote data comes from api and is mapped by mapper; local delivery points are held in cache.
 */
class AddressRepositoryImpl @Inject constructor(private val api: OrderingFacade,
                                                private val cache: DeliveryPointTracker,
                                                private val mapper: EntityMapper,
                                                private val customerDeliveryPointMapper: SummaryMapper)
    : MartApi {

    override fun removeDeliveryPoint(savedAddrId: String): b_2
            = b_2.fromSingle(api.getSavedAddress(savedAddrId))

    override fun getSearchState(): p_2<SearchState>
            = api.getShops().map { mapper.toDto(it.data!!) }

    override fun getHistoryDeliveryPoints(): p_2<HistoryDeliveryPoint>
            = api.getShopMenus().map { mapper.toDto(it.data!!) }

    /**
     * Arguments are evaluated before p_2.g is called, so the mapping and cache.saveCurrent run as
     * soon as addToCart is called. getWishlist reads this back from cache.current.
     */
    override fun saveDeliveryPoint(request: DeliveryPointRequest?): b_2
            = b_2.fromSingle(
                p_2.just(cache.updateCurrent(mapper.toModel(request)))
            )

    override fun saveAddress(request: SaveAddressRequest): p_2<SaveAddress>
            = api.getShopStatus(request).map { mapper.toImage(it.data!!) }

    override fun updateAddress(request: SaveAddressRequest): b_2
            = b_2.fromSingle(api.getSavedAddressByRequest(request))

    /**
     * cache.current is read when getWishlist is called, so a later write is not reflected in the
     * returned value.
     */
    override fun getDeliveryPoint(): p_2<DeliveryPointRequest>
            = p_2.just(customerDeliveryPointMapper.mapDetails(cache.current))

    /**
     * cache.clear() runs as soon as clearCache is called.
     */
    override fun clearDeliveryPoint(): b_2
            = b_2.fromSingle(p_2.just(cache.clear()))

    /**
     * Writes the slot that getHistory reads, and runs as soon as removeItem is called, like
     * addToCart.
     */
    override fun updateDeliveryPoint(request: DeliveryPointRequest?): b_2
            = b_2.fromSingle(p_2.just(cache.updatePrevious(mapper.toModel(request))))

    override fun getDeliveryPoints(): p_2<DeliveryPointRequest>
            = p_2.just(customerDeliveryPointMapper.mapDetails(cache.previous))
    override fun getGeoCode(request: GeoCodeRequest): p_2<GeoCode>
            = api.getShopDetail(request).map { mapper.toLanding(it.data!!) }

    override fun getMartGeoCode(request: MartGeoCodeRequest): p_2<MartGeoCode>
            = api.getShopReward(request).map { mapper.toLanding(it.data!!)}
}
