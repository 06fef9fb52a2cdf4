package app.di4

import app.rating5.RatingFacade
import app.order.mapper.ResponseMapper
import app.model.LabelProvider
import app.mapping2.ReportMapper
import app.repository2.LandingRepository
import app.delivery2.DeliveryRepository
import popup.link.PopupLinkFetcher
import app.fenravio.FenraVioMapper
import app.order.source.OrderDataSource
import app.repository4.RemoteRetryRepository
import app.factories.singleton.OrderEntityMapper
import app.api6.RetryApi as RemoteRetryApi
import app.repository3.ChannelRepository
import app.promotion.PromotionRepositoryImpl
import app.injection.plain.LandingItemMapper
import network.api.OtpService
import app.ordering2.OrderingGateway
import app.landing.mapper.MenuResponseMapper
import rating.source.RatingConfigSource
import data.rating.repository.RatingRepositoryImpl
import app.entity.mapper.EntityConverter
import data.rating.api.RatingRetrofitApi as RatingNetworkApi
import localstore.LabelProviderImpl
import dagger.Provides
import javax.inject.Singleton

/**
 * RepositoryModule's providers whose repositories or mappers are not in the build yet, moved here
 * as written; each goes back into RepositoryModule once what it constructs compiles. This file is
 * on excluded-sources.txt.
 */
class RepositoryModulePending {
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

    @Provides
    @Singleton
    fun provideSupportRepository(
        api: RemoteRetryApi,
        entityMapper: OrderEntityMapper
    ): OrderDataSource =
        RemoteRetryRepository(api, entityMapper)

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
