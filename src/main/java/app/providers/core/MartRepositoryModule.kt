/*
 * Dagger bindings for mart data: Retrofit-created APIs for ads, saved addresses, mart landing and
 * search, plus repository implementations bound to the interfaces AdSource,
 * DeliveryPointRepository, CallApi and SearchRepository. Each provider only constructs an object
 * from its parameters, so the real wiring lives in whatever the graph supplies for those parameter
 * types. Every binding is @Reusable, meaning Dagger may cache instances but gives no
 * single-instance guarantee, so separate callers may receive separate objects.
 */
package app.providers.core

import address.api.SavedAddressApi
import address.gateway.AddressGateway
import app.ads3.AdRepository
import app.ads3.AdSource
import app.ads4.AdsApi
import app.ads.api.ConfigRepository
import dagger.Module
import dagger.Provides
import dagger.Reusable
import app.order.DeliveryPointTracker
import app.deliverypoint3.DeliveryPointRepository
import app.deliverypoint3.DeliveryPointRepositoryImpl
import landing3.MartLandingApi
import app.mart.LandingEntityMapper
import app.mart.MartLandingSectionEntityMapper
import app.mart.MartLandingSectionMapper
import app.mart.PlayListSeeAllMapper
import app.mart.ProductPageEntityMapper
import api.CallApi
import api.MartRepositoryImpl
import mart.search2.MartSearchEntityMapper
import mart.search2.SearchHistoryEntityMapper
import merchant.list.MerchantListDetailEntityMapper
import app.merchant.model.ShopDataMapper
import app.mapper.model.EntityToModelMapper
import notification.landing.NotificationLandingEntityMapper
import mapper.order.OrderModelMapper
import retrofit2.Retrofit
import app.common.prefs.DeliveryPointStore
import data.remote.ApiClient2
import app.search.api.SearchApiService
import app.search2.SearchFacade
import app.searchhistory.SearchHistoryMapper
import app.search.SearchHotelMapper
import app.search4.SearchRepository
import app.search4.SearchRepositoryImpl
import th.co.selrira.common.mapper.OrderEntityMapper

@Module
class MartRepositoryModule {


    /**
     * A request for AdSource yields an AdRepository built from a ConfigRepository and an
     * EntityToModelMapper.
     */
    @Provides
    @Reusable
    fun provideMartRepository(
        api: ConfigRepository,
        mapper: EntityToModelMapper
    ): AdSource =
        AdRepository(
            api,
            mapper
        )
    /**
     * AdsApi comes from Retrofit; SavedAddressApi, MartLandingApi and SearchApiService below follow the
     * same pattern.
     */
    @Provides
    @Reusable
    fun provideMartService(
        retrofit: Retrofit
    ): AdsApi =
        retrofit.create(AdsApi::class.java)

    /**
     * The five inputs pass straight through in their declared order. The two mapper parameters,
     * OrderModelMapper and OrderEntityMapper, are different types, so the constructor tells them
     * apart by type rather than by parameter name.
     */
    @Provides
    @Reusable
    fun provideDeliveryPointRepository(
        api: AddressGateway,
        cache: DeliveryPointTracker,
        deliveryPointMapper: OrderModelMapper,
        customerDeliveryPointMapper: OrderEntityMapper,
        deliveryPointSharedPreference: DeliveryPointStore
    ): DeliveryPointRepository =
        DeliveryPointRepositoryImpl(
            api,
            cache,
            deliveryPointMapper,
            customerDeliveryPointMapper,
            deliveryPointSharedPreference
        )


    @Provides
    @Reusable
    fun provideSavedAddressApi(
        retrofit: Retrofit
    ): SavedAddressApi =
        retrofit.create(SavedAddressApi::class.java)

    /**
     * CallApi is satisfied by MartRepositoryImpl, which takes an ApiClient2 and ten mappers in
     * positional order. NotificationLandingEntityMapper is also requested by MainLandingModule's
     * provider, and both requests draw on the same binding in this component.
     */
    @Provides
    @Reusable
    fun provideMartLandingRepository(
        api: ApiClient2,
        martMerchantLandingEntityMapper: ShopDataMapper,
        martLandingEntityMapper: LandingEntityMapper,
        martLandingSectionEntityMapper: MartLandingSectionEntityMapper,
        martOrderProcessEntityMapper: MartLandingSectionMapper,
        martPlayListSeeAllEntityMapper: PlayListSeeAllMapper,
        martProductTypeAndCategoryEntityMapper: ProductPageEntityMapper,
        notificationLandingEntityMapper: NotificationLandingEntityMapper,
        searchHistoryEntityMapper: SearchHistoryEntityMapper,
        martSearchKeyEntityMapper: MartSearchEntityMapper,
        merchantListDetailEntityMapper: MerchantListDetailEntityMapper
    ): CallApi {
        return MartRepositoryImpl(
            api,
            martMerchantLandingEntityMapper,
            martLandingEntityMapper,
            martLandingSectionEntityMapper,
            martOrderProcessEntityMapper,
            martPlayListSeeAllEntityMapper,
            martProductTypeAndCategoryEntityMapper,
            notificationLandingEntityMapper,
            searchHistoryEntityMapper,
            martSearchKeyEntityMapper,
            merchantListDetailEntityMapper
        )
    }

    @Provides
    @Reusable
    fun provideMartLandingApi(retrofit: Retrofit): MartLandingApi = retrofit.create(MartLandingApi::class.java)

    /**
     * SearchRepository resolves to SearchRepositoryImpl over a SearchFacade plus a
     * SearchHistoryMapper and a SearchHotelMapper. The SearchApiService created below is not one
     * of its arguments.
     */
    @Provides
    @Reusable
    fun provideSearchRepository(
        api: SearchFacade,
        searchHistoryMapper: SearchHistoryMapper,
        searchHomeMapper: SearchHotelMapper
    ): SearchRepository {
        return SearchRepositoryImpl(
            api,
            searchHistoryMapper,
            searchHomeMapper
        )
    }

    @Provides
    @Reusable
    fun provideSearchApiService(retrofit: Retrofit): SearchApiService = retrofit.create(SearchApiService::class.java)

}
