/*
 * Dagger module that wires basket dependencies: the OrderMenuState instance becomes the cache of
 * ListOrderMenuRepository, which is exposed as ListOrderMenuStore, and Retrofit builds BasketApi.
 */
package app.basket.di3

import app.basket.api2.BasketApi
import app.basket.mapper.ShopEntityMapper
import app.basket.order.ListOrderMenuRepository
import app.basket.order.ListOrderMenuStore
import app.order.OrderMenuState
import dagger.Module
import dagger.Provides
import dagger.Reusable
import retrofit2.Retrofit

@Module
class ServiceModule {
    @Provides
    @Reusable
    fun provideCache(): OrderMenuState {
        // @Reusable only lets Dagger cache this provider's result; the state object itself comes
        // from getInstance().
        return OrderMenuState.getInstance()
    }

    @Provides
    @Reusable
    fun provideRepository(
        cache: OrderMenuState,
        mapper: ShopEntityMapper
    ): ListOrderMenuStore {
        return ListOrderMenuRepository(cache, mapper)
    }

    @Provides
    @Reusable
    fun provideApiService(retrofit: Retrofit): BasketApi {
        return retrofit.create(BasketApi::class.java)
    }
}
