/*
 * Implements the delivery point repository over an address gateway, a DeliveryPointTracker cache
 * and a preferences store. Each gateway response is mapped from its data field into a model
 * through OrderModelMapper. Cache writes happen eagerly when the method is called and return a
 * Completable that simply completes. Saved points are converted between DTOs and stored entities
 * on every read and write.
 */
package app.deliverypoint3

import address.gateway.AddressGateway
import app.common.prefs.DeliveryPointStore
import app.order.DeliveryPointCache
import app.order.DeliveryPointTracker
import chat.ErrorCallAdapterFactory
import customer.CustomerDeliveryPoint
import delivery.request.DeliveryPointRequest
import delivery.request.GeoCodeRequest
import delivery.request.MartGeoCodeRequest
import delivery.request.SaveAddressRequest
import mapper.order.OrderModelMapper
import io.reactivex.Completable
import io.reactivex.Single
import th.co.selrira.common.mapper.OrderEntityMapper

import javax.inject.Inject

class DeliveryPointRepositoryImpl @Inject constructor(
    private val api: AddressGateway,
    private val cache: DeliveryPointTracker,
    private val mapper: OrderModelMapper,
    private val customerDeliveryPointMapper: OrderEntityMapper,
    private val deliveryPointSharedPreference: DeliveryPointStore
) : DeliveryPointRepository {

    /**
     * Completes when the gateway Single succeeds and drops its value, while errors pass through.
     */
    override fun removeSavedAddress(savedAddrId: String) = Completable.fromSingle(api.getSavedAddress(savedAddrId))

    override fun loadDeliveryPoints() = api.getConfig().map { mapper.mapEntityToModel(it.data) }

    override fun loadDeliveryPointDetails() = api.getCategories().map { mapper.mapOrderToModel(it.data) }

    /**
     * The tracker is updated during this call, before anyone subscribes. The returned Completable
     * only signals completion, and the write has already happened even if it is never subscribed.
     */
    override fun saveCustomerDeliveryPoint(request: CustomerDeliveryPoint?): Completable {
        cache.updateCurrent(customerDeliveryPointMapper.toOrderModel(request))
        return Completable.fromSingle(Single.just(Unit))
    }

    override fun addNewAddress(request: SaveAddressRequest) = Completable.fromSingle(api.getAddressDetails(request))

    override fun fetchAddressOptions(request: SaveAddressRequest) = api.getDeliveryRates(request).map { mapper.mapRecordToModel(it.data) }

    /**
     * Single.just evaluates the mapping immediately, so the result reflects cache.current at call
     * time rather than at subscription.
     */
    override fun getCachedCustomerDeliveryPoint(): Single<CustomerDeliveryPoint> =
        Single.just(customerDeliveryPointMapper.toOrderEntity(cache.current))

    override fun clearCache(): Completable {
        cache.clear()
        return Completable.fromSingle(Single.just(Unit))
    }

    /**
     * Uses the same eager pattern as saveCustomerDeliveryPoint but writes the previous slot, which
     * getCachedDeliveryPoints reads.
     */
    override fun updateCustomerDeliveryPoint(request: CustomerDeliveryPoint?): Completable {
        cache.updatePrevious(customerDeliveryPointMapper.toOrderModel(request))
        return Completable.fromSingle(Single.just(Unit))
    }

    override fun getCachedDeliveryPoints(): Single<CustomerDeliveryPoint> =
        Single.just(customerDeliveryPointMapper.toOrderEntity(cache.previous))

    /**
     * The ignored code is registered as soon as this method is called and cleared in doFinally
     * when the Single succeeds, fails or is disposed. The mapper receives the response's error
     * message, or null when the response has no error.
     */
    override fun validateAddressService(request: DeliveryPointRequest, service: String): Single<CustomerDeliveryPoint> {
        ErrorCallAdapterFactory.addIgnoredErrorCode("3016")
        return api.getQuote(request, service).map {
            customerDeliveryPointMapper.toOrderEntity(it.data, it.error?.message)
        }.doFinally { ErrorCallAdapterFactory.resetIgnoredErrorCodes() }
    }

    override fun getSavedDeliveryPoints(): ArrayList<DeliveryPointCache> {
        return mapper.mapEntitiesToDtos(deliveryPointSharedPreference.loadDeliveryPoints())
    }

    override fun loadAddressDetails(request: GeoCodeRequest) = api.getDeliveryOptions(request).map { mapper.mapContainerToModel(it.data) }

    override fun fetchDeliveryPointStatus(request: MartGeoCodeRequest) = api.getCartItems(request).map { mapper.mapWrapperToModel(it.data) }

    override fun saveDeliveryPoints(list: ArrayList<DeliveryPointCache>) {
        deliveryPointSharedPreference.saveDeliveryPoints(mapper.mapDtosToEntities(list))
    }

    companion object {}
}
