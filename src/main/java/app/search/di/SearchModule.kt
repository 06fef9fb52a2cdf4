/*
 * Dagger providers for search: Retrofit-backed API interfaces, plus repository implementations
 * assembled from injected mappers and stores. Each provider is @Reusable, so Dagger may cache and
 * share an instance but does not promise a single one.
 */
package app.search.di

import dagger.Module
import dagger.Provides
import dagger.Reusable
import app.ads3.AdRepository
import app.ads3.AdSource
import app.ads4.AdsApi
import app.ads.api.ConfigRepository
import app.common.prefs.DeliveryPointStore
import app.deliverypoint3.DeliveryPointRepository
import app.deliverypoint3.DeliveryPointRepositoryImpl
import app.mapper.model.EntityToModelMapper
import app.order.DeliveryPointTracker
import app.search.SearchHotelMapper
import app.search2.SearchFacade
import app.search4.SearchRepository
import app.search4.SearchRepositoryImpl
import app.searchhistory.SearchHistoryMapper
import address.api.SavedAddressApi
import address.gateway.AddressGateway
import mapper.order.OrderModelMapper
import retrofit2.Retrofit
import app.search.api.SearchApiService
import th.co.selrira.common.mapper.OrderEntityMapper

@Module
class SearchModule {

    /**
     * Retrofit.create returns a proxy that implements AdsApi; the same injected Retrofit serves
     * every API provider here.
     */
    @Reusable
    @Provides
    fun provideApi(retrofit: Retrofit): AdsApi {
        return retrofit.create(AdsApi::class.java)
    }

    /**
     * Exposes AdRepository under the AdSource interface, so consumers depend only on AdSource.
     */
    @Reusable
    @Provides
    fun provideAdsRepository(
            api: ConfigRepository,
            adsEntityMapper: EntityToModelMapper
    ): AdSource {
        return AdRepository(api, adsEntityMapper)
    }

    /**
     * The arguments are passed by position, so their order must match
     * DeliveryPointRepositoryImpl's constructor.
     */
    @Reusable
    @Provides
    fun provideDeliveryPointRepository(
            api: AddressGateway,
            cache: DeliveryPointTracker,
            deliveryPointMapper: OrderModelMapper,
            customerDeliveryPointMapper: OrderEntityMapper,
            deliveryPointSharedPreference: DeliveryPointStore
    ): DeliveryPointRepository {
        return DeliveryPointRepositoryImpl(
                api, cache, deliveryPointMapper, customerDeliveryPointMapper, deliveryPointSharedPreference
        )
    }

    @Reusable
    @Provides
    fun provideYbApi(retrofit: Retrofit): SavedAddressApi {
        return retrofit.create(SavedAddressApi::class.java)
    }

    /**
     * Binds SearchRepository to a SearchRepositoryImpl built from the search facade and both
     * mappers, in that order.
     */
    @Reusable
    @Provides
    fun provideSearchRepository(
        api: SearchFacade,
        searchHistoryMapper: SearchHistoryMapper,
        searchHomeMapper: SearchHotelMapper
    ): SearchRepository {
        return SearchRepositoryImpl(api, searchHistoryMapper, searchHomeMapper)
    }

    /**
     * Retrofit proxy for SearchApiService, built from the same Retrofit as the ad and address
     * APIs.
     */
    @Reusable
    @Provides
    fun provideRdApi(retrofit: Retrofit): SearchApiService {
        return retrofit.create(SearchApiService::class.java)
    }
}
