/*
 * Supplies the favorites graph with a delivery-point repository, two Retrofit service interfaces
 * and a favorite repository. Dagger resolves each provider's parameters from other bindings in the
 * graph. The two APIs come from the shared Retrofit instance, and the repositories are assembled
 * from gateways, mappers and stores.
 */
package app.favorite.inject

import address.api.SavedAddressApi
import address.gateway.AddressGateway
import app.basket.repository.FavoriteRepository
import app.basket.repository.FavoriteRepositoryImpl
import app.common.prefs.DeliveryPointStore
import app.deliverypoint3.DeliveryPointRepository
import app.deliverypoint3.DeliveryPointRepositoryImpl
import app.favorite.ota.FavoriteShopMapper2 as FavoriteShopEntityMapper
import app.favorite.ota.FavoriteOtaListMapper
import app.order.DeliveryPointTracker
import app.orderlist.OrderListRepository
import app.orderlist.api.OrderListApi as FavoriteServiceApi
import dagger.Module
import dagger.Provides
import dagger.Reusable
import mapper.order.OrderModelMapper
import retrofit2.Retrofit
import th.co.selrira.common.mapper.OrderEntityMapper

@Module
class FavoriteModule {

    @Reusable
    @Provides
    fun provideDeliveryPointService(
        api: AddressGateway,
        cache: DeliveryPointTracker,
        deliveryPointMapper: OrderModelMapper,
        customerDeliveryPointMapper: OrderEntityMapper,
        deliveryPointSharedPreference: DeliveryPointStore
    ): DeliveryPointRepository {
        // The arguments follow DeliveryPointRepositoryImpl's constructor order: the gateway, the
        // tracker, the two mappers and then the delivery-point store.
        return DeliveryPointRepositoryImpl(
            api,
            cache,
            deliveryPointMapper,
            customerDeliveryPointMapper,
            deliveryPointSharedPreference
        )
    }

    @Reusable
    @Provides
    fun provideSavedAddressApi(retrofit: Retrofit): SavedAddressApi {
        // Retrofit.create builds a proxy from the interface's annotations, so this Retrofit's base
        // URL and converters apply to its calls.
        return retrofit.create(SavedAddressApi::class.java)
    }

    @Reusable
    @Provides
    fun provideFavoriteServiceApi(retrofit: Retrofit): FavoriteServiceApi {
        // FavoriteServiceApi is the OrderListApi interface under an import alias, and Dagger binds
        // it by that real type.
        return retrofit.create(FavoriteServiceApi::class.java)
    }

    @Reusable
    @Provides
    fun provideFavoriteRepository(
        api: OrderListRepository,
        favoriteShopEntityMapper: FavoriteShopEntityMapper,
        favoriteOtaEntityMapper: FavoriteOtaListMapper
    ): FavoriteRepository {
        // This module supplies none of OrderListRepository or the two mappers, so the graph must
        // bind them elsewhere.
        return FavoriteRepositoryImpl(api, favoriteShopEntityMapper, favoriteOtaEntityMapper)
    }
}
