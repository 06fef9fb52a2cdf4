package app.di4

import app.common.prefs.AppPreferences
import app.common.prefs.SecureTokenStore
import app.basket.factory.ModelMapper
import app.model.SearchHistoryStore
import app.model.ItemsContainer
import app.model.LabelProvider
import consentservice.ConsentService
import app.order.ServiceEntityHolder
import app.order.DeliveryPointTracker
import app.mapping2.SummaryMapper
import app.mapper5.EntityMapper
import app.facade2.OrderingFacade
import app.service3.MartApi
import app.address.AddressRepositoryImpl
import app.common.prefs.DeliveryPointStore
import app.order.request3.OrderRequestFactory
import app.service2.ServiceGateway
import app.favorite.impl.CybeZaRepositoryImpl
import app.gateway.Fetcher
import app.driver.DriverLookupRepository
import app.injection.wrapped.LandingRepository as FindingDriverApi
import app.mapper6.AddressEntityMapper
import app.popup.ServiceClient
import network.api2.ApiService
import customerdetail.CustomerDetailEntity
import app.network3.Loader
import app.di.providers.RequestRepository
import factory.noarg.LandingMerchantMapper
import app.merchant.LandingMerchantRepository
import app.landing.api2.ShopLandingRepository
import app.repository.ServiceRepository
import app.consent.mapper.CustomerMapper
import app.consent.mapper.CustomerConsentMapper
import app.consent.mapper.StringEntityMapper
import consent3.ConsentResponseMapper
import consent3.ConsentEntityMapper
import app.account2.TermAndConditionMapper
import app.consent.data.ConsentRepositoryImpl
import app.servicetype.ServiceTypeRepository
import quote.QuoteSource
import app.search.mapper2.SearchResultMapper
import app.consent7.ConsentRepository
import app.ordering.data.OrderCancelRepository
import ordering.data.OrderRepositoryImpl
import app.order.service.OrderService
import app.mapper9.EntityToModelMapper
import app.order.source.OrderDataSource
import app.repository4.RemoteRetryRepository
import app.factories.singleton.OrderEntityMapper
import app.api6.RetryApi as RemoteRetryApi
import places.PlaceResolver
import app.menu.repository.MenuModifierRepositoryImpl
import app.search.data.SearchRepository
import app.product.ProductMapper
import app.repository3.ChannelRepository
import app.promotion.PromotionRepositoryImpl
import app.injection.plain.LandingItemMapper
import network.api.OtpService
import app.ordering2.OrderingGateway
import app.landing.mapper.MenuResponseMapper
import app.notification.data.NotificationRepositoryImpl
import app.factories.injected.OrderDataSource as InquiryApi
import app.di.factories2.RouteMapper
import app.di.factories2.DriverMapper
import app.di.factories2.VehicleMapper
import repository2.BasketRepository
import app.otp2.OtpApi as BasketApi
import app.remote3.ApiRepository
import app.order.mapper.OrderCancelMapper as RemoteEntityMapper
import app.remote2.RemoteRepository
import domain.repository.ContactRepository
import rating.source.RatingConfigSource
import data.rating.repository.RatingRepositoryImpl
import app.entity.mapper.EntityConverter
import data.rating.api.RatingRetrofitApi as RatingNetworkApi
import localstore.SearchHistoryStoreImpl
import localstore.ItemsContainerImpl
import localstore.LabelProviderImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Dagger binds each provider's declared return type, not the class it constructs. Consumers must
 * inject the type after the colon. Each return type may be bound only once across the component's
 * modules, or the build fails with a duplicate binding.
 */
@Module
class RepositoryModule {
    @Provides
    @Singleton
    fun provideEncryptedPreferencesRepository(
       encryptedSharedPreferenceHelper : SecureTokenStore
    ): SearchHistoryStore =
        SearchHistoryStoreImpl(
            encryptedSharedPreferenceHelper
        )

    /**
     * This builds the ConsentRepositoryImpl imported from app.consent.data, a different class from
     * data.ConsentRepositoryImpl used in provideConsentRepository. ServiceEntityHolder
     * reaches both providers, so they see one shared cache only when the holder's own binding is
     * scoped.
     */
    @Provides
    @Singleton
    fun provideConsentCacheRepository(
        cache: ServiceEntityHolder,
        mapper: ConsentEntityMapper
    ): ConsentService =
        ConsentRepositoryImpl(
            cache,
            mapper
        )

    /**
     * EntityMapper is also injected into provideDeliveryPointPreferences, and SummaryMapper into
     * provideOrderProcessRepository.
     */
    @Provides
    @Singleton
    fun provideDeliveryPointRepository(
        api: OrderingFacade,
        cache: DeliveryPointTracker,
        mapper: EntityMapper,
        customerDeliveryPointMapper: SummaryMapper
    ): MartApi =
        AddressRepositoryImpl(
            api,
            cache,
            mapper,
            customerDeliveryPointMapper
        )

    @Provides
    @Singleton
    fun provideDeliveryPointPreferences(
        mapper: EntityMapper,
        deliveryPointSharedPreference: DeliveryPointStore
    ): ItemsContainer =
        ItemsContainerImpl(
            mapper,
            deliveryPointSharedPreference
        )

    @Provides
    @Singleton
    fun provideLandingRepository(
        api: ServiceGateway,
    ): OrderRequestFactory =
        CybeZaRepositoryImpl(
            api,
        )

    @Provides
    @Singleton
    fun provideFindingDriverRepository(
        findingDriverApi: FindingDriverApi,
        orderingRetryEntityMapper: AddressEntityMapper
    ): Fetcher =
        DriverLookupRepository(findingDriverApi, orderingRetryEntityMapper)

    /**
     * Written in full as app.mapper7.ModelMapper so it does not resolve to the imported
     * app.basket.factory.ModelMapper.
     */
    @Provides
    @Singleton
    fun provideRatingRepository(
        api: ServiceClient,
        mapper: app.mapper7.ModelMapper
    ): ApiService =
        CustomerDetailEntity(api, mapper)

    @Provides
    @Singleton
    fun provideLandingMerchantRepository(
        landingMerchantApi: RequestRepository,
        landingMerchantMapper: LandingMerchantMapper
    ): Loader =
        LandingMerchantRepository(landingMerchantApi, landingMerchantMapper)

    /**
     * data.ConsentRepositoryImpl is written in full because the imported
     * ConsentRepositoryImpl names another class. The nine arguments are passed by position to its
     * constructor.
     */
    @Provides
    @Singleton
    fun provideConsentRepository(
        api: ServiceRepository,
        consentManagerCache:ServiceEntityHolder,
        mapper: CustomerMapper,
        consentValidateEntityMapper: ConsentResponseMapper,
        customerConsentEntityMapper: CustomerConsentMapper,
        customerDobEntityMapper: StringEntityMapper,
        consentEntityMapper: ConsentEntityMapper,
        termAndConditionMapper: TermAndConditionMapper,
        preferences: AppPreferences,
        ): ShopLandingRepository =
        data.ConsentRepositoryImpl(
            api,
            consentManagerCache,
            mapper,
            consentValidateEntityMapper,
            customerConsentEntityMapper,
            customerDobEntityMapper,
            consentEntityMapper,
            termAndConditionMapper,
            preferences,
        )

    @Provides
    @Singleton
    fun provideProfileRepository(
        api: app.service4.ServiceGateway,
        mapper: SearchResultMapper,
    ): QuoteSource =
        ServiceTypeRepository(
            api,
            mapper
        )

    @Provides
    @Singleton
    fun provideTermsRepository(
        api: OrderService,
        entityMapper: EntityToModelMapper
    ): ConsentRepository =
        OrderCancelRepository(api, entityMapper)


    @Provides
    @Singleton
    fun provideSupportRepository(
        api: RemoteRetryApi,
        entityMapper: OrderEntityMapper
    ): OrderDataSource =
        RemoteRetryRepository(api, entityMapper)

    @Provides
    @Singleton
    fun provideHelpRepository(
        api: SearchRepository,
        mapper: ProductMapper
    ): PlaceResolver =
        MenuModifierRepositoryImpl(
            api,
            mapper
        )

    @Provides
    @Singleton
    fun provideMyConsentRepository(
        api: app.basket.injection.ServiceGateway,
        myConsentMapper: LandingItemMapper,
    ): ChannelRepository =
        PromotionRepositoryImpl(api, myConsentMapper)

    /**
     * orderDetailMapper is app.landing.mapper.OrderMapper, a separate binding from the imported
     * app.mapper3.OrderMapper used by provideCacheRepository.
     */
    @Provides
    @Singleton
    fun provideOrderRepository(
        api: OrderingGateway,
        orderMapper: MenuResponseMapper,
        orderDetailMapper: app.landing.mapper.OrderMapper,
    ): OtpService =
        OrderRepositoryImpl(api, orderMapper, orderDetailMapper)

    @Provides
    @Singleton
    fun provideInquiryRepository(
        api: InquiryApi,
        inquiryEntityMapper: RouteMapper,
        deleteEntityMapper: DriverMapper,
        readEntityMapper: VehicleMapper,
    ): app.search.api.SearchApi =
        NotificationRepositoryImpl(api, inquiryEntityMapper, deleteEntityMapper, readEntityMapper)

    /**
     * mapper.EntityMapper is a separate key from the imported app.mapper5.EntityMapper used
     * by the delivery point providers.
     */
    @Provides
    @Singleton
    fun provideReviewRepository(
        api: BasketApi,
        mapper: mapper.EntityMapper
    ): BasketRepository =
        ApiRepository(api, mapper)


    /**
     * This builds app.data.OrderRepositoryImpl, not the imported
     * orderrepository.OrderRepositoryImpl returned by provideOrderRepository.
     */
    @Provides
    @Singleton
    fun provideAddressEntityRepository(
        api: RemoteRepository,
        entityMapper: RemoteEntityMapper
    ): ContactRepository =
        app.data.OrderRepositoryImpl(api, entityMapper)

    @Provides
    @Singleton
    fun provideRatingConfigRepository(
        api: RatingNetworkApi,
        ratingConfigEntityMapper: EntityConverter,
    ): RatingConfigSource =
        RatingRepositoryImpl(api, ratingConfigEntityMapper)

    /**
     * The same AppPreferences type also feeds the cart, voucher and consent providers. They share
     * one instance only if its binding is scoped.
     */
    @Provides
    @Singleton
    fun provideConsentPreferences(preferencesHelper: AppPreferences): LabelProvider =
        LabelProviderImpl(preferencesHelper)
}
