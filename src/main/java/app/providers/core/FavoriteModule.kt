/*
 * Dagger bindings for favorites: a FavoriteApi proxy built by Retrofit, and a FavoriteRepository
 * assembled from an OrderListRepository and two mappers that the rest of the graph supplies.
 */
package app.providers.core

import dagger.Module
import dagger.Provides
import dagger.Reusable
import app.orderlist.api.OrderListApi as FavoriteApi
import app.favorite.ota.FavoriteOtaListMapper
import app.favorite.ota.FavoriteShopMapper2
import app.basket.repository.FavoriteRepository
import app.basket.repository.FavoriteRepositoryImpl
import app.orderlist.OrderListRepository
import retrofit2.Retrofit

@Module
class FavoriteModule {

    @Provides
    @Reusable
    fun provideFavoriteApi(
        retrofit: Retrofit
    ): FavoriteApi {
        // Retrofit generates a proxy that implements the interface; @Reusable lets Dagger cache
        // and reuse it, without promising a single instance.
        return retrofit.create(
            FavoriteApi::class.java
        )
    }

    @Provides
    @Reusable
    fun provideFavoriteRepository(
        api: OrderListRepository,
        favoriteShopEntityMapper: FavoriteShopMapper2,
        favoriteOtaEntityMapper: FavoriteOtaListMapper
    ): FavoriteRepository {
        return FavoriteRepositoryImpl(
            api,
            favoriteShopEntityMapper,
            favoriteOtaEntityMapper
        )
    }
}
