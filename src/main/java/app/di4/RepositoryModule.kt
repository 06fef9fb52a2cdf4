/*
 * Binds repository, data-source and store interfaces to concrete implementations for the Dagger
 * graph, each built once under @Singleton. Each provider takes its collaborators (gateways,
 * network APIs, mappers, preference stores) from other bindings and passes them by position into
 * one constructor. Several of those collaborators are the Retrofit proxies from ApiServiceModule,
 * such as the retry, OTP and rating interfaces. Many types share simple names across packages, so
 * import aliases and fully qualified names keep each key apart. Dagger keys each binding on the
 * declared return type, not on the method name.
 */
package app.di4

import cart.CartRepositoryImpl
import app.resource.ResourceLoader
import app.di.factory.DataMapper
import app.common.prefs.AppPreferences
import app.common.prefs.SecureTokenStore
import app.basket.factory.ModelMapper
import app.terms.api.TermAndConditionApi
import app.factory.FlowFactory
import flowfactory.FlowFactoryImpl
import app.request.gateway.RequestGateway
import data.source.DataProvider
import app.order.process.OrderProcessRepository
import app.rating5.RatingFacade
import app.order.mapper.ResponseMapper
import app.order.model2.VaToggleMapper
import app.shop.repository.ShopRepositoryImpl
import app.remote.RemoteOrderMenuSource
import app.mapper.ProfileMapper
import app.mapper.TermsMapper
import app.rentetro.remote.ShopRepository
import service.ShopRepository as VoucherRepository
import repository.ShopRepositoryImpl as VoucherRepositoryImpl
import app.model.SearchHistoryStore
import app.model.ItemsContainer
import app.model.LabelProvider
import app.consent.repository.CustomerConsentRepository
import service2.AddressService
import app.ordermenu2.ListOrderMenuRepository
import consentservice.ConsentService
import app.order.OrderMenuState
import app.order.ServiceEntityHolder
import app.order.DeliveryPointTracker
import app.mapper3.OrderMapper
import app.mapping2.SummaryMapper
import app.mapping2.ReportMapper
import app.mapper5.EntityMapper
import app.facade2.OrderingFacade
import app.service3.MartApi
import app.address.AddressRepositoryImpl
import app.common.prefs.DeliveryPointStore
import app.order.request3.OrderRequestFactory
import app.service2.ServiceGateway
import app.favorite.impl.FavoriteShopRepositoryImpl
import app.gateway.Fetcher
import app.driver.DriverLookupRepository
import app.injection.wrapped.LandingRepository as FindingDriverApi
import app.repository2.LandingRepository
import app.mapper6.AddressEntityMapper
import provider.AuthenticationProvider
import auth.data.AuthRepository
import app.mapper2.EntityMapper as AuthEntityMapper
import app.basket.di.CustomerProfileRepository
import app.popup.ServiceClient
import network.api2.ApiService
import customerdetail.CustomerDetailEntity
import app.network3.Loader
import app.di.providers.RequestRepository
import factory.noarg.LandingMerchantMapper
import app.merchant.LandingMerchantRepository
import app.delivery2.DeliveryRepository
import app.landing.api2.ShopLandingRepository
import popup.link.PopupLinkFetcher
import app.fenravio.CampaignTokenMapper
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
import app.otp2.OtpApi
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

@Module
class RepositoryModule {
    /**
     * The key bound is TermAndConditionApi, so whatever injects that interface gets this
     * CartRepositoryImpl. The AppPreferences taken here is the same key later passed to the
     * voucher, consent and label providers.
     */
    @Provides
    @Singleton
    fun provideCartRepository(
        api: ResourceLoader,
        mapper: DataMapper,
        sharedPreferenceHelper: AppPreferences,
        configMapper : ModelMapper
    ): TermAndConditionApi =
        CartRepositoryImpl(
            api,
            mapper,
            sharedPreferenceHelper,
            configMapper
        )

    @Provides
    @Singleton
    fun provideAddressRepository(
        api: RequestGateway,
    ): FlowFactory =
        FlowFactoryImpl(
            api
        )

    /**
     * RatingFacade and ResponseMapper are also injected into provideOrderProcessRepository. Both
     * repositories receive the same objects only if those types have scoped bindings; otherwise
     * Dagger builds a fresh one for each.
     */
    @Provides
    @Singleton
    fun provideOrderCalculateRepository(
        api: RatingFacade,
        mapper: ResponseMapper,
        orderCalculateEntityMapper: VaToggleMapper,
    ): DataProvider =
        OrderProcessRepository(
            api,
            mapper,
            orderCalculateEntityMapper,
        )

    /**
     * ShopRepository here is app.rentetro.remote.ShopRepository. The service.ShopRepository
     * imported as VoucherRepository is a different key bound below, so the two never collide.
     */
    @Provides
    @Singleton
    fun provideShopsRepository(
        api: RemoteOrderMenuSource,
        mapper: ProfileMapper,
        shopsEntityMapper: TermsMapper
    ): ShopRepository =
        ShopRepositoryImpl(api, mapper, shopsEntityMapper)


    /**
     * SearchHistoryStoreImpl is built on SecureTokenStore alone, a key separate from the
     * AppPreferences the other stores use.
     */
    @Provides
    @Singleton
    fun provideEncryptedPreferencesRepository(
       encryptedSharedPreferenceHelper : SecureTokenStore
    ): SearchHistoryStore =
        SearchHistoryStoreImpl(
            encryptedSharedPreferenceHelper
        )

    /**
     * VoucherRepository and VoucherRepositoryImpl are aliases for service.ShopRepository and
     * repository.ShopRepositoryImpl. ModelMapper resolves to app.basket.factory.ModelMapper, the
     * same key given to provideCartRepository.
     */
    @Provides
    @Singleton
    fun provideVoucherRepository(
        api: CustomerConsentRepository,
        mapper: ModelMapper,
        sharedPreferenceHelper: AppPreferences
    ): VoucherRepository =
        VoucherRepositoryImpl(
            api,
            mapper,
            sharedPreferenceHelper
        )

    /**
     * OrderMapper here is app.mapper3.OrderMapper. provideOrderRepository needs a different class
     * and so writes app.landing.mapper.OrderMapper in full.
     */
    @Provides
    @Singleton
    fun provideCacheRepository(
        cache: OrderMenuState,
        mapper: OrderMapper
    ): AddressService =
        ListOrderMenuRepository(
            cache,
            mapper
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
     * The MartApi key is served by AddressRepositoryImpl, with the api, cache and two mappers
     * passed in that order. SummaryMapper is also injected into provideOrderProcessRepository as
     * customerDeliveryPointMapper.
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

    /**
     * The mapper is passed first and DeliveryPointStore second, following the positional order of
     * ItemsContainerImpl's constructor.
     */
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

    /**
     * This takes the imported app.service2.ServiceGateway. The ServiceGateway types from
     * app.service4 and app.basket.injection, used below, are separate keys and are spelled out in
     * full.
     */
    @Provides
    @Singleton
    fun provideLandingRepository(
        api: ServiceGateway,
    ): OrderRequestFactory =
        FavoriteShopRepositoryImpl(
            api,
        )

    /**
     * FindingDriverApi is an alias for app.injection.wrapped.LandingRepository. It is not the
     * app.repository2.LandingRepository that provideOrderProcessRepository injects.
     */
    @Provides
    @Singleton
    fun provideFindingDriverRepository(
        findingDriverApi: FindingDriverApi,
        orderingRetryEntityMapper: AddressEntityMapper
    ): Fetcher =
        DriverLookupRepository(findingDriverApi, orderingRetryEntityMapper)

    /**
     * AuthEntityMapper is an alias for app.mapper2.EntityMapper, which keeps it apart from the
     * imported app.mapper5.EntityMapper.
     */
    @Provides
    @Singleton
    fun provideMerchantRepository(
        api: CustomerProfileRepository,
        mapper: AuthEntityMapper
    ): AuthenticationProvider =
        AuthRepository(
            api,
            mapper
        )

    /**
     * app.mapper7.ModelMapper is written in full because ModelMapper alone resolves to the
     * imported app.basket.factory.ModelMapper.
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
     * merchantLandingMapper is app.mapping2.ModelMapper, and the return type is
     * search.api.SearchApi, both written in full. Dropping the package would change the key
     * Dagger looks up or binds.
     */
    @Provides
    @Singleton
    fun provideOrderProcessRepository(
        api: LandingRepository,
        orderProcessApi: RatingFacade,
        customerDeliveryPointMapper: SummaryMapper,
        merchantLandingMapper: app.mapping2.ModelMapper,
        foodLandingSectionMapper: ReportMapper,
        orderProcessEntityMapper: ResponseMapper,
        fireImpressionApi: PopupLinkFetcher,
        campaignTokenEntityMapper: CampaignTokenMapper,
    ): search.api.SearchApi =
        DeliveryRepository(api, orderProcessApi, customerDeliveryPointMapper, merchantLandingMapper,
            foodLandingSectionMapper, orderProcessEntityMapper, fireImpressionApi, campaignTokenEntityMapper)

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

    /**
     * The bound key is QuoteSource, served by ServiceTypeRepository with the app.service4 gateway
     * and SearchResultMapper.
     */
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

    /**
     * ConsentRepository here is app.consent7.ConsentRepository, served by OrderCancelRepository.
     * It is unrelated to the ConsentService and ShopLandingRepository keys built from the two
     * ConsentRepositoryImpl classes.
     */
    @Provides
    @Singleton
    fun provideTermsRepository(
        api: OrderService,
        entityMapper: EntityToModelMapper
    ): ConsentRepository =
        OrderCancelRepository(api, entityMapper)


    /**
     * RemoteRetryApi is app.api6.RetryApi, the proxy from ApiServiceModule.provideRetryApi. The
     * bound OrderDataSource is app.order.source's, distinct from the
     * app.factories.injected.OrderDataSource consumed as InquiryApi.
     */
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

    /**
     * app.basket.injection.ServiceGateway is the third ServiceGateway key in this module, which is
     * why it is written in full.
     */
    @Provides
    @Singleton
    fun provideMyConsentRepository(
        api: app.basket.injection.ServiceGateway,
        myConsentMapper: LandingItemMapper,
    ): ChannelRepository =
        PromotionRepositoryImpl(api, myConsentMapper)

    /**
     * OtpService is served by ordering.data.OrderRepositoryImpl. orderDetailMapper's type is
     * spelled out because OrderMapper alone would resolve to app.mapper3.OrderMapper.
     */
    @Provides
    @Singleton
    fun provideOrderRepository(
        api: OrderingGateway,
        orderMapper: MenuResponseMapper,
        orderDetailMapper: app.landing.mapper.OrderMapper,
    ): OtpService =
        OrderRepositoryImpl(api, orderMapper, orderDetailMapper)

    /**
     * app.search.api.SearchApi is a different key from the search.api.SearchApi bound by
     * provideOrderProcessRepository, so both bindings coexist. InquiryApi is an alias for
     * app.factories.injected.OrderDataSource.
     */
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
        api: OtpApi,
        mapper: mapper.EntityMapper
    ): BasketRepository =
        ApiRepository(api, mapper)


    /**
     * app.data.OrderRepositoryImpl is spelled out because the imported OrderRepositoryImpl is
     * ordering.data's. RemoteEntityMapper is an alias for app.order.mapper.OrderCancelMapper.
     */
    @Provides
    @Singleton
    fun provideAddressEntityRepository(
        api: RemoteRepository,
        entityMapper: RemoteEntityMapper
    ): ContactRepository =
        app.data.OrderRepositoryImpl(api, entityMapper)

    /**
     * RatingNetworkApi is data.rating.api.RatingRetrofitApi, the Retrofit proxy built by
     * ApiServiceModule.provideRatingRetrofitApi.
     */
    @Provides
    @Singleton
    fun provideRatingConfigRepository(
        api: RatingNetworkApi,
        ratingConfigEntityMapper: EntityConverter,
    ): RatingConfigSource =
        RatingRepositoryImpl(api, ratingConfigEntityMapper)

    /**
     * AppPreferences reaches four providers in this module: cart, voucher, consent and this one.
     * They share a single object only when AppPreferences has a scoped binding of its own.
     */
    @Provides
    @Singleton
    fun provideConsentPreferences(preferencesHelper: AppPreferences): LabelProvider =
        LabelProviderImpl(preferencesHelper)
}
