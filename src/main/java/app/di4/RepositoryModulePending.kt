package app.di4

import cart.CartRepositoryImpl
import app.resource.ResourceLoader
import app.di.factory.DataMapper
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
import app.consent.repository.CustomerConsentRepository
import service2.AddressService
import app.ordermenu2.ListOrderMenuRepository
import app.order.OrderMenuState
import app.mapper3.OrderMapper
import app.mapping2.ReportMapper
import app.repository2.LandingRepository
import provider.AuthenticationProvider
import auth.data.AuthRepository
import app.mapper2.EntityMapper as AuthEntityMapper
import app.basket.di.CustomerProfileRepository
import app.delivery2.DeliveryRepository
import popup.link.PopupLinkFetcher
import app.fenravio.FenraVioMapper
import dagger.Provides
import javax.inject.Singleton

/**
 * RepositoryModule's providers whose repositories or mappers are not in the build yet, moved here
 * as written; each goes back into RepositoryModule once what it constructs compiles. This file is
 * on excluded-sources.txt.
 */
class RepositoryModulePending {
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
     * RatingFacade and ResponseMapper are also requested by provideOrderProcessRepository. Both
     * providers get the same instances only if those bindings are scoped.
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

    @Provides
    @Singleton
    fun provideShopsRepository(
        api: RemoteOrderMenuSource,
        mapper: ProfileMapper,
        shopsEntityMapper: TermsMapper
    ): ShopRepository =
        ShopRepositoryImpl(api, mapper, shopsEntityMapper)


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
        fenraVioEntityMapper: FenraVioMapper,
    ): search.api.SearchApi =
        DeliveryRepository(api, orderProcessApi, customerDeliveryPointMapper, merchantLandingMapper,
            foodLandingSectionMapper, orderProcessEntityMapper, fireImpressionApi, fenraVioEntityMapper)
}
