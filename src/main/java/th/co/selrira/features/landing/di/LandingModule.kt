/*
 * Supplies the landing component with repositories and Retrofit service interfaces. Each
 * repository provider takes its data source and mappers from the graph, passes them into a
 * concrete implementation and returns it as the interface type, so injection sites depend only on
 * that interface. This module does not build Retrofit, Context or any mapper. They arrive as
 * parameters and must be bound elsewhere in the component graph. Every provider is marked
 * @Reusable, which lets Dagger cache and share an instance without promising a single one.
 */
package th.co.selrira.features.landing.di

import app.order.DeliveryPointTracker
import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.Reusable
import app.mart.order.MartOrderDetailMapper
import app.ads.api.ConfigRepository
import app.landing.MainLandingMapper
import app.landing.MainLandingPlaylistSectionMapper
import app.landing.ReorderMapper
import app.mapper.model.EntityToModelMapper
import app.ads3.AdSource
import app.ads3.AdRepository
import advertise.AdvertisementPopupEntityMapper
import app.consent.mapping.ConsentResponseMapper
import app.consent.mapping.ConsentOrderMapper
import app.consent.mapping.ConsentEntityMapper
import app.consent.mapping.ConsentModelMapper
import app.consent.mapping.ConsentDetailMapper
import app.consent.mapping.ConsentItemMapper
import app.order.repository.OrderRepositoryImpl
import app.order.repository.ApiGateway
import retrofit2.Retrofit
import app.deliverypoint3.DeliveryPointRepositoryImpl
import app.deliverypoint3.DeliveryPointRepository
import th.co.selrira.common.mapper.OrderEntityMapper
import app.account2.TermAndConditionMapper
import app.home.data.HomeRepository
import app.home.data.PortfolioApi
import app.ads4.AdsApi
import address.gateway.AddressGateway
import app.common.prefs.DeliveryPointStore
import mapper.order.OrderModelMapper
import app.ordering.OrderingProcessEntityMapper
import app.pocket.balance.PocketBalanceMapper
import app.fenravio.CampaignTokenMapper
import app.ixdetra.BannerLinkEntityMapper
import notification.landing.NotificationLandingEntityMapper
import velsazo.AdvertisementPopupLinkEntityMapper
import popup.advertise.ShowPopupAdvertiseEntityMapper
import app.order.api.OrderApiFacade
import app.landing.service.AppApiService
import app.ordering.api2.OrderingApi
import app.data2.AppDataRepository
import address.api.SavedAddressApi
import taxinvoice.TaxInvoiceEntityMapper
import app.call.CallController

@Module
internal class LandingModule {

    /**
     * Requests for AdSource are met by an AdRepository built from ConfigRepository and
     * EntityToModelMapper.
     */
    @Provides
    @Reusable
    fun provideAdsRepository(api: ConfigRepository,
                             adsEntityMapper: EntityToModelMapper): AdSource =
        AdRepository(api, adsEntityMapper)

    /**
     * Retrofit.create returns a generated implementation of the AdsApi interface. Its calls use
     * whatever base URL and converters the injected Retrofit carries.
     */
    @Provides
    @Reusable
    fun provideAdsService(retrofit: Retrofit): AdsApi = retrofit.create(AdsApi::class.java)

    /**
     * Arguments go to DeliveryPointRepositoryImpl by position, so their order here must follow
     * that constructor's parameter order.
     */
    @Provides
    @Reusable
    fun provideDeliveryPointRepository(api: AddressGateway,
                                       cache: DeliveryPointTracker,
                                       mapper: OrderModelMapper,
                                       customerDeliveryPointMapper: OrderEntityMapper,
                                       deliveryPointSharedPreference: DeliveryPointStore): DeliveryPointRepository =
        DeliveryPointRepositoryImpl(api,
            cache,
            mapper,
            customerDeliveryPointMapper,
            deliveryPointSharedPreference)


    /**
     * SavedAddressApi is built from the same injected Retrofit as the other services in this
     * module.
     */
    @Provides
    @Reusable
    fun provideDeliveryPointService(retrofit: Retrofit): SavedAddressApi =
        retrofit.create(SavedAddressApi::class.java)


    /**
     * HomeRepository serves PortfolioApi and receives AppDataRepository plus eleven mappers in
     * constructor order. Several parameter names differ from their types; for example, the
     * ReorderMapper arrives as mainPlaylistInfoEntityMapper. Match by type when adding or
     * reordering arguments.
     */
    @Provides
    @Reusable
    fun provideLandingRepository(
        api: AppDataRepository,
        mainLandingEntityMapper: MainLandingMapper,
        advertisementPopupEntityMapper: AdvertisementPopupEntityMapper,
        advertisementPopupLinkEntityMapper: AdvertisementPopupLinkEntityMapper,
        showPopupAdvertiseEntityMapper: ShowPopupAdvertiseEntityMapper,
        bannerLinkEntityMapper: BannerLinkEntityMapper,
        notificationLandingEntityMapper: NotificationLandingEntityMapper,
        pocketBalanceEntityMapper: PocketBalanceMapper,
        campaignTokenEntityMapper: CampaignTokenMapper,
        termAndConditionMapper: TermAndConditionMapper,
        mainPlaylistInfoEntityMapper: ReorderMapper,
        mainLandingPlaylistSectionEntityMapper: MainLandingPlaylistSectionMapper
    ): PortfolioApi = HomeRepository(
        api,
            mainLandingEntityMapper,
            advertisementPopupEntityMapper,
            advertisementPopupLinkEntityMapper,
            showPopupAdvertiseEntityMapper,
            bannerLinkEntityMapper,
            notificationLandingEntityMapper,
            pocketBalanceEntityMapper,
            campaignTokenEntityMapper,
            termAndConditionMapper,
            mainPlaylistInfoEntityMapper,
            mainLandingPlaylistSectionEntityMapper)

    /**
     * Unlike the repository providers, this one hands out the raw Retrofit proxy for
     * AppApiService.
     */
    @Provides
    @Reusable
    fun provideLandingService(retrofit: Retrofit): AppApiService {
        return retrofit.create(AppApiService::class.java)
    }

    /**
     * OrderRepositoryImpl serves ApiGateway and receives OrderApiFacade plus nine mappers by
     * position. Six of them are Consent* mapper types under order-related names, so check the
     * type, not the name, when matching a constructor slot.
     */
    @Provides
    @Reusable
    fun provideOrderingRepository(api: OrderApiFacade,
                                  orderProcessEntityMapper: OrderingProcessEntityMapper,
                                  myOrderMapper: ConsentItemMapper,
                                  myOrderDetailMapper: ConsentResponseMapper,
                                  martMyOrderDetailMapper: MartOrderDetailMapper,
                                  myOtaActivitiesEntityMapper: ConsentOrderMapper,
                                  expressActivitiesEntityMapper: ConsentEntityMapper,
                                  martReorderEntityMapper: ConsentModelMapper,
                                  foodReorderEntityMapper: ConsentDetailMapper,
                                  taxInvoiceEntityMapper: TaxInvoiceEntityMapper): ApiGateway =
        OrderRepositoryImpl(api,
            orderProcessEntityMapper,
            myOrderMapper,
            myOrderDetailMapper,
            martMyOrderDetailMapper,
            myOtaActivitiesEntityMapper,
            expressActivitiesEntityMapper,
            martReorderEntityMapper,
            foodReorderEntityMapper,
            taxInvoiceEntityMapper)


    /**
     * OrderingApi comes from the shared Retrofit, like the other service providers.
     */
    @Provides
    @Reusable
    fun provideOrderingService(retrofit: Retrofit): OrderingApi =
        retrofit.create(OrderingApi::class.java)


    /**
     * CallController is obtained through its getInstance factory rather than constructed here. The
     * Context it needs is not provided in this module.
     */
    @Provides
    @Reusable
    fun provideRobinhoodCall(context: Context): CallController = CallController.getInstance(context)
}
