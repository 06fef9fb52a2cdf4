/*
 * Supplies the Dagger bindings the profile component needs: the order-menu cache and its store, a
 * CacheStatus, the delivery-point and customer repositories, three Retrofit service interfaces and
 * a CallController. OrderMenuState and CallController come from their own getInstance factories.
 * The repositories are built from arguments that Dagger resolves elsewhere in the graph, so
 * Retrofit, Context, the mappers and the stores must all be bound by this component's other
 * modules or by CommonComponent. Every method is @Reusable, so Dagger may cache and share a result
 * but does not promise a single instance.
 */
package modules

import android.content.Context
import app.account2.CustomerProfileMapper
import app.account2.CustomerEmailValidationMapper
import app.basket.api2.BasketApi
import app.basket.mapper.ShopEntityMapper
import app.basket.order.ListOrderMenuRepository
import app.basket.order.ListOrderMenuStore
import app.call.CallController
import app.common.prefs.AppPreferences
import app.common.prefs.DeliveryPointStore
import app.customer.api.CustomerApi
import app.customer3.CacheStatus
import app.customer3.CacheStatusImpl
import app.customer3.CustomerRepository
import app.customer3.CustomerRepositoryImpl
import app.deliverypoint3.DeliveryPointRepository
import app.deliverypoint3.DeliveryPointRepositoryImpl
import app.history.HistoryRepository
import app.order.OrderMenuState
import app.order.ServiceEntityHolder
import app.order.DeliveryPointTracker
import address.api.SavedAddressApi
import address.gateway.AddressGateway
import dagger.Provides
import dagger.Reusable
import dagger.Module
import mapper.order.OrderModelMapper
import th.co.selrira.common.mapper.OrderEntityMapper
import retrofit2.Retrofit

@Module
class ProfileModule {

    @Provides
    @Reusable
    fun provideCache(): OrderMenuState {
        return OrderMenuState.getInstance()
    }

    @Provides
    @Reusable
    fun provideCacheMapper(
        cache: OrderMenuState,
        mapper: ShopEntityMapper
    ): ListOrderMenuStore {
        // Receives the OrderMenuState bound by provideCache, so this store wraps whatever that
        // binding returns.
        return ListOrderMenuRepository(cache, mapper)
    }

    @Provides
    @Reusable
    fun provideApi(retrofit: Retrofit): BasketApi {
        // Retrofit builds the implementation from the interface's annotations, as it also does for
        // SavedAddressApi and CustomerApi below.
        return retrofit.create(BasketApi::class.java)
    }

    @Provides
    @Reusable
    fun provideFeedbackMapper(
        cache: ServiceEntityHolder
    ): CacheStatus {
        return CacheStatusImpl(cache)
    }

    @Provides
    @Reusable
    fun provideDeliveryPointRepository(
        api: AddressGateway,
        cache: DeliveryPointTracker,
        deliveryPointMapper: OrderModelMapper,
        customerDeliveryPointMapper: OrderEntityMapper,
        deliveryPointSharedPreference: DeliveryPointStore
    ): DeliveryPointRepository {
        return DeliveryPointRepositoryImpl(
            api,
            cache,
            deliveryPointMapper,
            customerDeliveryPointMapper,
            deliveryPointSharedPreference
        )
    }

    @Provides
    @Reusable
    fun provideDeliveryApi(retrofit: Retrofit): SavedAddressApi {
        return retrofit.create(SavedAddressApi::class.java)
    }

    @Provides
    @Reusable
    fun provideCustomerRepository(
        api: HistoryRepository,
        preferences: AppPreferences,
        customerEntityMapper: CustomerProfileMapper,
        customerEmailValidationEntityMapper: CustomerEmailValidationMapper
    ): CustomerRepository {
        // The HistoryRepository argument fills the constructor's first slot, named api here.
        return CustomerRepositoryImpl(
            api,
            preferences,
            customerEntityMapper,
            customerEmailValidationEntityMapper
        )
    }

    @Provides
    @Reusable
    fun provideCustomerApi(retrofit: Retrofit): CustomerApi {
        return retrofit.create(CustomerApi::class.java)
    }

    @Reusable
    @Provides
    fun provideDeliveryPointCache(context: Context): CallController {
        // Binds CallController, which getInstance builds from the injected Context.
        return CallController.getInstance(context)
}
}
