/*
 * Dagger module that supplies the delivery-point repository, built from five collaborators
 * provided by the graph, and a SavedAddressApi created by Retrofit. Both bindings are @Reusable,
 * so Dagger may share an instance but does not promise one.
 */
package app.basket.di2

import address.api.SavedAddressApi
import address.gateway.AddressGateway
import app.common.prefs.DeliveryPointStore
import app.deliverypoint3.DeliveryPointRepository
import app.deliverypoint3.DeliveryPointRepositoryImpl
import app.order.DeliveryPointTracker
import dagger.Module
import dagger.Provides
import dagger.Reusable
import mapper.order.OrderModelMapper
import retrofit2.Retrofit
import th.co.selrira.common.mapper.OrderEntityMapper

@Module
class DeliveryPointModule {

    /**
     * Each of the five parameters must itself be bound in the graph; they are passed through in
     * the implementation's constructor order.
     */
    @Provides
    @Reusable
    fun provideDeliveryPointRepository(
            api: AddressGateway,
            cache: DeliveryPointTracker,
            deliveryPointMapper: OrderModelMapper,
            customerDeliveryPointMapper: OrderEntityMapper,
            deliveryPointSharedPreference: DeliveryPointStore): DeliveryPointRepository = DeliveryPointRepositoryImpl(api, cache, deliveryPointMapper, customerDeliveryPointMapper, deliveryPointSharedPreference)

    @Provides
    @Reusable
    fun provideDeliveryPointApi(retrofit: Retrofit): SavedAddressApi =
            retrofit.create(SavedAddressApi::class.java)
}
