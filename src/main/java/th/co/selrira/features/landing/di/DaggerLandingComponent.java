/*
 * Builds the object graph behind the main landing screen, its landing fragment and its bottom
 * order-tracking fragment, turning network services, repositories and caches into use cases, view
 * models and presenters. Long-lived objects such as API services, repositories, the basket cache
 * and the HomeViewModel are set up once in initialize and kept in Provider fields. Most use cases,
 * view models, mappers and preference helpers are built fresh by private getters on every
 * injection. Shared infrastructure (context, resources, schedulers, two HTTP clients, preference
 * and location objects) comes from the CommonComponent given to the Builder, which build()
 * requires. Each public inject call hands off to one member-injection routine that first fills
 * shared dependencies through static injector helpers and then sets that screen's own presenter
 * and helpers.
 */
package th.co.selrira.features.landing.di;

import android.content.Context;

import app.ads4.AdsApi;
import app.ads.api.AdsApiFactory;

import app.ads2.AdsPresenter;

import app.mapper.model.ModelToEntityMapper;
import adsmapper.ModelToEntityMapperFactory;

import app.ads3.AdSource;

import adsservice.AdsService;

import app.ads.usecase.FetchAllUseCase;
import app.ads.usecase.FetchByUrlUseCase;

import advertise.AdvertiseDisplayFactory;
import advertise.AdvertiseFactory;

import velsazo.AdvertisementPopupDisplayFactory;
import velsazo.AdvertisementPopupFactory;

import basketapi.BasketApiFacade;

import basketcontroller.BasketConfirmViewModel;

import basketdisplay.BasketOrderConfirmMapper;
import app.basket3.BasketOrderMapper;
import basketdisplay.BasketOrderReviewMapper;
import app.basket3.DriverNoteDisplayMapper;
import app.basket3.DriverNoteMapper;
import basketdisplay.MartConfirmDisplayMapper;
import app.basket3.MartConfirmMapper;

import basketmapper.BasketCacheMapperFactory;
import app.basket.mapper.BasketMapper;
import app.basket.mapper.PaymentSummaryMapper;

import basketmodule.BasketCacheFactory;
import basketmodule.BasketCacheRepositoryFactory;
import basketmodule.BasketServiceFactory;
import app.basket.di3.ServiceModule;

import basketrepository.BasketConfirmRepository;
import app.basket.order.ListOrderMenuStore;

import app.basket.api2.BasketApi;

import app.basket.confirm.BasketConfirmUseCase;
import basketusecase.BasketOrderingUseCase;
import basketusecase.ClearBasketMartCacheUseCase;
import basketusecase.GetFoodReorderErrorFlagUseCase;
import app.basket.usecase2.HistoryLoader;
import app.basket.usecase2.ItemActionUseCase;
import app.basket.usecase2.LastOrderDetailUseCase;
import app.basket.usecase2.LastOrderIdUseCase;
import app.basket.usecase2.ListActionUseCase;
import basketusecase.LoadAccountListUseCase;
import basketusecase.LoadBasketCacheUseCase;
import basketusecase.LoadEventListUseCase;
import app.basket.usecase2.OrderCheckUseCase;
import app.basket.usecase2.OrderFlagUseCase;
import app.basket.usecase2.OrderMenuCheckUseCase;
import app.basket.usecase2.OrderMenuFetchUseCase;
import app.basket.usecase2.OrderMenuQueryUseCase;
import app.basket.usecase2.RequestQueryUseCase;
import basketusecase.SaveBasketOrderMenuUseCase;
import basketusecase.SaveOrderMenuUseCase;
import app.basket.usecase2.ServiceActionUseCase;
import app.basket.usecase2.SetLastOrderServiceUseCase;
import basketusecase.SetMartReorderErrorFlagUseCase;
import app.basket.usecase2.StatusLoader;
import app.basket.usecase2.SummaryLoader;
import app.basket.usecase2.TotalsLoader;
import app.coin.usecase.TransactionUseCase;

import app.order.DeliveryPointTracker;
import app.order.OrderMenuState;

import callapi.ApiGateway;
import callapi.ApiGatewayFactory;

import app.call.CallController;

import session.token.GenerateSessionTokenDisplayMapper;
import callmapper.GenerateSessionTokenMapperFactory;

import callmodule.SessionApiFactory;
import callmodule.SessionRepositoryFactory;
import session.di.SessionTokenModule;

import app.call.repository.SessionTokenRepository;

import app.call.service.SessionTokenApi;

import callusecase.GenerateSessionTokenUseCase;

import fenravio.CampaignTokenFactory;

import coinapi.CoinApi;
import coinapi.CoinRepositoryFactory;

import app.amount.domain.CoinBalanceMapper;
import app.amount.domain.DefaultStoreFactory;

import coincontroller.CoinViewModel;

import app.coin.mapper.EntityMappers;
import coinmapper.EntityMappersFactory;

import app.coin.di.CoinModule;
import coinmodule.CoinModuleApiFactory;
import coinmodule.CoinModuleRepositoryFactory;

import coinrepository.CoinRepository;
import coinrepository.CoinRepositoryContract;

import app.coin.api.WalletApi;

import app.coin.usecase.ItemByIdUseCase;
import app.basket.usecase2.ItemQueryUseCase;
import app.coin.usecase.LoadAllItemsUseCase;

import app.di3.CommonComponent;

import app.contentcards.ContentCardManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import address.gateway.AddressGateway;
import deliverypointapi.AddressGatewayFactory;

import app.deliverypoint2.DeliveryPointViewModel;

import deliverypointmapper.OrderMapperFactory;

import app.deliverypoint3.DeliveryPointRepository;

import deliverypointservice.DeliveryPointService;

import app.deliverypoint.usecase.ClearUseCase;
import app.deliverypoint.usecase.CreateAccountUseCase;
import app.deliverypoint.usecase.DismissUseCase;
import app.deliverypoint.usecase.FetchRecordUseCase;
import app.deliverypoint.usecase.FetchStatusUseCase;
import app.deliverypoint.usecase.ItemStore;
import app.deliverypoint.usecase.LoadCountUseCase;
import app.deliverypoint.usecase.LoadDetailUseCase;
import app.deliverypoint.usecase.LoadListUseCase;
import app.deliverypoint.usecase.LoadSettingsUseCase;
import app.deliverypoint.usecase.RemoveAccountUseCase;
import app.deliverypoint.usecase.SearchUseCase;
import app.deliverypoint.usecase.SubmitRequestUseCase;
import app.deliverypoint.usecase.UpdateItemUseCase;

import expressusecase.RequestUseCase;

import javax.inject.Provider;

import app.data2.AppDataRepository;
import landingapi.AppDataRepositoryFactory;

import app.home.HomeViewModel;
import landingcontroller.HomeViewModelFactory;

import landingentity.LandingCardFactory;
import landingentity.LandingSectionFactory;
import landingentity.LandingStateFactory;

import app.home.data.PortfolioApi;

import app.landing.service.AppApiService;

import landingusecase.AdvertisementPopupLinkUseCaseFactory;
import landingusecase.AdvertisementUseCaseFactory;
import app.landing.usecase.BannerPresenter;
import landingusecase.CampaignTokenUseCaseFactory;
import app.landing.usecase.ConfigPresenter;
import app.landing.usecase.DetailPresenter;
import app.landing.usecase.DetailUseCase;
import app.landing.usecase.FunctionPresenter;
import landingusecase.LandingUseCaseFactory;
import landingusecase.PlaylistInfoUseCaseFactory;
import landingusecase.PlaylistSectionUseCaseFactory;
import app.landing.usecase.ItemListUseCase;
import app.landing.usecase.LatestUseCase;
import app.landing.usecase.ListPresenter;
import landingusecase.BannerUseCaseFactory;
import landingusecase.NotificationDisplayUseCaseFactory;
import landingusecase.PocketBalanceUseCaseFactory;
import app.landing.usecase.PopupPresenter;
import app.landing.usecase.RequestPresenter;
import landingusecase.ShowPopupAdvertiseUseCaseFactory;
import app.landing.usecase.SummaryUseCase;
import landingusecase.TermAndConditionUseCaseFactory;

import ixdetra.BannerDisplayFactory;
import ixdetra.BannerFactory;

import app.mart.order.MartOrderDetailMapper;
import martorder.MartOrderFactory;

import feature.orderlookup.OrderLookupViewModel;

import network.ApiClient;

import notificationlanding.NotificationLandingFactory;

import app.order.api.OrderApiFacade;
import orderingapi.OrderApiFacadeFactory;

import app.ordering.controller.OrderViewModel;

import orderingmapper.ConsentAddressFactory;
import orderingmapper.ConsentDetailFactory;
import app.consent.mapping.ConsentDetailMapper;
import orderingmapper.ConsentEntityFactory;
import app.consent.mapping.ConsentEntityMapper;
import app.consent.mapping.ConsentItemMapper;
import orderingmapper.ConsentModelFactory;
import app.consent.mapping.ConsentModelMapper;
import app.consent.mapping.ConsentOrderMapper;
import app.consent.mapping.ConsentResponseMapper;
import orderingmapper.ConsentSectionFactory;
import orderingmapper.ConsentSummaryFactory;

import app.ordering.OrderingProcessDisplayMapper;
import app.ordering.OrderingProcessEntityMapper;
import orderingprocess.OrderingProcessEntityMapperFactory;

import orderingrepository.OrderingGateway;
import orderingrepository.OrderingRepository;

import app.ordering.api2.OrderingApi;

import orderingusecase.ListEventUseCase;
import app.feature3.LoadDetailsUseCase;
import app.feature3.LoadHistoryUseCase;
import app.feature3.LoadOrderUseCase;
import app.feature3.LoadStatusUseCase;
import app.feature3.LoadSummaryUseCase;
import orderingusecase.TaxInvoiceUseCase;

import otausecase.MyOtaActivitiesUseCase;

import payment.PaymentFragment;

import pocketbalance.PocketBalanceFactory;

import popupadvertise.PopupAdvertiseDisplayFactory;
import popupadvertise.PopupAdvertiseFactory;

import app.common.prefs.AppPreferences;
import app.common.prefs.DeliveryPointStore;
import preferences.DeliveryPointStoreFactory;
import app.common.prefs.SecureTokenStore;

import robinhoodcall.RobinhoodCall;

import app.rx.scheduler.SchedulerHolder;

import taxinvoice.TaxInvoiceDisplayFactory;
import taxinvoice.TaxInvoiceDisplayMapper;
import taxinvoice.TaxInvoiceEntityMapper;

import th.co.selrira.common.base.BaseDependenciesInjector;
import th.co.selrira.common.base.HomeLocationInjector;
import th.co.selrira.common.base.LocationClientInjector;
import th.co.selrira.common.base.TrackerDependenciesInjector;
import th.co.selrira.common.errors.ErrorMessageMapper;
import th.co.selrira.common.mapper.NoArgMapperFactory;
import th.co.selrira.common.mapper.OrderMapper;
import th.co.selrira.features.landing.activity.MainLandingActivity;
import th.co.selrira.features.landing.activity.MainLandingActivity_MembersInjector;
import th.co.selrira.features.landing.fragment.MainLandingBottomOrderTrackingFragment;
import th.co.selrira.features.landing.fragment.MainLandingBottomOrderTrackingFragment_MembersInjector;
import th.co.selrira.features.landing.fragment.MainLandingFragment;
import th.co.selrira.features.landing.fragment.MainLandingFragment_MembersInjector;
import th.co.selrira.features.landing.mapper.LandingDisplayMapper;
import th.co.selrira.features.landing.mapper.NotificationLandingDisplayMapper;
import th.co.selrira.features.landing.presentation.MainLandingActivityPresenter;
import th.co.selrira.features.landing.presentation.MainLandingBottomOrderTrackingInAppCallPresenter;
import th.co.selrira.features.landing.presentation.MainLandingBottomOrderTrackingPresenter;
import th.co.selrira.features.landing.presentation.MainLandingPresenter;

import app.transaction.data.TransactionHistoryEntityMapper;
import transactionhistory.TransactionHistoryEntityMapperFactory;
import app.transaction.data.TransactionHistoryResponseMapper;
import transactionhistory.TransactionHistoryResponseMapperFactory;

/**
 * LandingComponent implementation whose only way in is Builder.build(), since the constructor is
 * private. State lives in two places: the Provider fields filled once by initialize, and the
 * commonComponent reference that the getter methods query directly each time they build something.
 */
public final class DaggerLandingComponent implements LandingComponent {
  /**
   * Cached landing service: the SingleCheck wrapper built in initialize calls LandingModule with
   * the main ApiClient on first get() and returns that same AppApiService afterwards.
   */
  private Provider<AppApiService> provideLandingServiceProvider;

  /**
   * Adapter over commonComponent.retrofit(); it does not cache, so every get() asks the
   * CommonComponent again. The landing, delivery-point, coin, ads, ordering and basket services
   * are all created from this client.
   */
  private Provider<ApiClient> provideRetrofitProvider;

  /**
   * Not wrapped in a caching provider, so each get() goes back to AppDataRepositoryFactory; in
   * this class only the cached landing repository pulls from it, once, on its own first get().
   */
  private Provider<AppDataRepository> landingApiProvider;

  /**
   * The single landing PortfolioApi, cached with SingleCheck; all eleven landing use-case
   * providers receive this same provider, so every landing use case talks to one repository
   * instance.
   */
  private Provider<PortfolioApi> provideLandingRepositoryProvider;

  /**
   * Adapter that reads commonComponent.featureSubscriberOnIO() on every get(); the getter methods
   * further down call that same component method directly instead of going through this field.
   */
  private Provider<SchedulerHolder> provideSubscriberOnIOThreadExecutorProvider;

  /**
   * Adapter over commonComponent.featureObserverOn(), paired with the IO scheduler in every
   * landing use-case factory.
   */
  private Provider<SchedulerHolder> provideObserverOnExecutionThreadProvider;

  /**
   * This and the ten use-case provider fields after it are unscoped: they are not cached here, and
   * each one is built from the two scheduler adapters and the shared landing repository provider.
   */
  private Provider<DetailPresenter> landingUseCaseProvider;

  private Provider<FunctionPresenter> advertisementUseCaseProvider;

  private Provider<ListPresenter> campaignTokenUseCaseProvider;

  private Provider<PopupPresenter> advertisementPopupLinkUseCaseProvider;

  private Provider<SummaryUseCase> showPopupAdvertiseUseCaseProvider;

  private Provider<BannerPresenter> getBannerUseCaseProvider;

  private Provider<LatestUseCase> notificationDisplayUseCaseProvider;

  private Provider<ConfigPresenter> getPocketBalanceUseCaseProvider;

  private Provider<ItemListUseCase> termAndConditionUseCaseProvider;

  private Provider<RequestPresenter> playlistInfoUseCaseProvider;

  private Provider<DetailUseCase> playlistSectionUseCaseProvider;

  /**
   * Wrapped in DoubleCheck, so one HomeViewModel exists per component. MainLandingPresenter and
   * MainLandingActivityPresenter both call get() on this field and therefore receive the same
   * instance, which means state held in the view model is shared between the activity and the
   * landing fragment.
   */
  private Provider<HomeViewModel> landingControllerProvider;

  /**
   * Cached delivery-point service made by LandingModule from the main ApiClient; only the
   * AddressGateway provider reads it.
   */
  private Provider<DeliveryPointService> provideDeliveryPointServiceProvider;

  /**
   * Unscoped gateway over the cached delivery-point service; only the cached delivery-point
   * repository pulls from it, once.
   */
  private Provider<AddressGateway> deliveryPointApiProvider;

  /**
   * Adapter returning commonComponent.context() with a null check; the delivery-point store and
   * the call object are built from it.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Unscoped DeliveryPointStore built from the context adapter and passed as the last input of the
   * delivery-point repository.
   */
  private Provider<DeliveryPointStore> commonDeliveryPointSharedPreferenceHelperProvider;

  /**
   * Adapter whose get() returns commonComponent.preferences(), exposed here as a
   * DeliveryPointTracker.
   */
  private Provider<DeliveryPointTracker> provideLocationCacheProvider;

  /**
   * One cached DeliveryPointRepository; thirteen scheduler-based delivery-point use cases and the
   * ItemStore all call get() on it, so every delivery-point collaborator in one injection, and
   * across injections, shares this instance.
   */
  private Provider<DeliveryPointRepository> provideDeliveryPointRepositoryProvider;

  /**
   * Cached WalletApi from CoinModule over the main ApiClient. It is shared by both coin repository
   * paths: the cached provider chain and the getCoinRepository() getter.
   */
  private Provider<WalletApi> provideCoinServiceProvider;

  /**
   * Unscoped CoinApi over the cached wallet service, consumed only by the cached coin repository.
   */
  private Provider<CoinApi> coinApiProvider;

  /**
   * Unscoped response mapper, reused as the middle input of the coin entity-mapper provider.
   */
  private Provider<TransactionHistoryResponseMapper> transactionHistoryListEntityMapperProvider;

  /**
   * Unscoped EntityMappers provider fed to the cached coin repository; getCoinEntityMapper()
   * assembles the same three-part shape directly for the uncached path.
   */
  private Provider<EntityMappers> coinEntityMapperProvider;

  /**
   * Cached coin repository. Only LoadAllItemsUseCase reads it; the other two coin use cases get a
   * fresh CoinRepository from getCoinRepository() on each call.
   */
  private Provider<CoinRepositoryContract> provideCoinRepositoryProvider;

  /**
   * Cached AdsService from LandingModule over the main ApiClient.
   */
  private Provider<AdsService> provideAdsServiceProvider;

  /**
   * Unscoped AdsApi over the cached ads service, read once by the cached ads repository.
   */
  private Provider<AdsApi> adsApiProvider;

  /**
   * Cached AdSource shared by both ads use cases built in the ads getters.
   */
  private Provider<AdSource> provideAdsRepositoryProvider;

  /**
   * Cached ordering service. It is read both by the ordering repository chain here and by
   * getOrderingApi(), so the cached and the fresh ordering repositories sit on one service object.
   */
  private Provider<OrderingApi> provideOrderingServiceProvider;

  /**
   * Unscoped OrderApiFacade consumed only by the cached ordering repository; getOrderingApi()
   * makes its own facade instead.
   */
  private Provider<OrderApiFacade> orderingApiProvider;

  /**
   * Cached OrderingGateway used by nine of the ordering collaborators; RequestUseCase is the
   * exception and gets a new OrderingRepository from getOrderingRepository().
   */
  private Provider<OrderingGateway> provideOrderingRepositoryProvider;

  /**
   * Cached basket service from ServiceModule over the main ApiClient; it is reached only through
   * getBasketApi().
   */
  private Provider<BasketApi> provideBasketServiceProvider;

  /**
   * Cached OrderMenuState from ServiceModule, built with no inputs other than the module.
   */
  private Provider<OrderMenuState> provideBasketCacheProvider;

  /**
   * Cached basket cache repository built over the cached OrderMenuState. Every cache-side basket
   * use case reads this one instance, so all of them act on the same cache object.
   */
  private Provider<ListOrderMenuStore> provideBasketCacheRepositoryProvider;

  /**
   * Cached session-token API built by SessionApiFactory from the second ApiClient, not the main
   * one.
   */
  private Provider<SessionTokenApi> provideCallServiceProvider;

  /**
   * Adapter over commonComponent.retrofitCallApi(), a client separate from the one behind
   * provideRetrofitProvider; only the session-token service uses it.
   */
  private Provider<ApiClient> provideRetrofitCallProvider;

  /**
   * Unscoped ApiGateway over the cached session-token service.
   */
  private Provider<ApiGateway> callApiProvider;

  /**
   * Cached session-token repository; GenerateSessionTokenUseCase receives it on every getter call.
   */
  private Provider<SessionTokenRepository> provideCallRepositoryContractorProvider;

  /**
   * Cached call object built by LandingModule from the context adapter. Every bottom
   * order-tracking fragment injected by this component receives the same instance.
   */
  private Provider<RobinhoodCall> provideRobinhoodCallProvider;

  /**
   * Kept so the getter methods can query the CommonComponent at injection time; initialize uses
   * its parameter rather than this field.
   */
  private final CommonComponent commonComponent;

  /**
   * Stores commonComponent before anything else so every later getter can reach it. The same
   * CommonComponent is also passed to initialize explicitly, which builds all Provider fields at
   * once; no provider object is created lazily after construction.
   */
  private DaggerLandingComponent(
      LandingModule landingModuleParam,
      ServiceModule serviceModuleParam,
      SessionTokenModule sessionTokenModuleParam,
      CoinModule coinModuleParam,
      CommonComponent commonComponentParam) {

    this.commonComponent = commonComponentParam;
    initialize(
        landingModuleParam,
        serviceModuleParam,
        sessionTokenModuleParam,
        coinModuleParam,
        commonComponentParam);
  }

  /**
   * Entry point for building the component. Modules left unset fall back to default instances in
   * build(), but the CommonComponent has to be supplied.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every Provider field in dependency order. Each factory receives the current value of
   * the fields passed to it, so a field read before its own assignment would be captured as null
   * and fail only later, on get(). Adding a provider therefore means placing its assignment after
   * all the providers it takes.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final LandingModule landingModuleParam,
      final ServiceModule serviceModuleParam,
      final SessionTokenModule sessionTokenModuleParam,
      final CoinModule coinModuleParam,
      final CommonComponent commonComponentParam) {

    // Both scheduler adapters are set first because all eleven landing use-case factories take
    // them.
    this.provideSubscriberOnIOThreadExecutorProvider =
        new th_co_selrira_common_di_CommonComponent_provideSubscriberOnIOThreadExecutor(
            commonComponentParam);
    this.provideObserverOnExecutionThreadProvider =
        new th_co_selrira_common_di_CommonComponent_provideObserverOnExecutionThread(
            commonComponentParam);
    // Needed before the landing, delivery-point, coin, ads, ordering and basket service providers
    // below, which all take this field.
    this.provideRetrofitProvider =
        new th_co_selrira_common_di_CommonComponent_provideRetrofit(commonComponentParam);
    // SingleCheck caches the first result without locking, so the service is created at most once
    // in normal single-threaded use and then reused.
    this.provideLandingServiceProvider =
        SingleCheck.provider(
            LandingModule_ProvideLandingServiceFactory.create(
                landingModuleParam, provideRetrofitProvider));
    // Built after the landing service provider because the factory captures that field's current
    // value.
    this.landingApiProvider =
        AppDataRepositoryFactory.create(provideLandingServiceProvider);
    // The landing repository combines the API provider with eleven entity factories that take no
    // inputs. It is wrapped in SingleCheck, so all landing use cases built later share one
    // repository.
    this.provideLandingRepositoryProvider =
        SingleCheck.provider(
            LandingModule_ProvideLandingRepositoryFactory.create(
                landingModuleParam,
                landingApiProvider,
                LandingStateFactory.create(),
                AdvertiseFactory.create(),
                AdvertisementPopupFactory.create(),
                PopupAdvertiseFactory.create(),
                BannerFactory.create(),
                NotificationLandingFactory.create(),
                PocketBalanceFactory.create(),
                CampaignTokenFactory.create(),
                PaymentFragment.create(),
                LandingSectionFactory.create(),
                LandingCardFactory.create()));
    // Each of the eleven landing use-case providers assigned from here on takes the same three
    // inputs: IO scheduler, observer scheduler and cached landing repository. None of them reads
    // another, so their order among themselves is free, but all must be assigned before the
    // HomeViewModel factory below reads them.
    this.landingUseCaseProvider =
        LandingUseCaseFactory.create(
            provideSubscriberOnIOThreadExecutorProvider,
            provideObserverOnExecutionThreadProvider,
            provideLandingRepositoryProvider);
    this.advertisementUseCaseProvider =
        AdvertisementUseCaseFactory.create(
            provideSubscriberOnIOThreadExecutorProvider,
            provideObserverOnExecutionThreadProvider,
            provideLandingRepositoryProvider);
    this.advertisementPopupLinkUseCaseProvider =
        AdvertisementPopupLinkUseCaseFactory.create(
            provideSubscriberOnIOThreadExecutorProvider,
            provideObserverOnExecutionThreadProvider,
            provideLandingRepositoryProvider);
    this.showPopupAdvertiseUseCaseProvider =
        ShowPopupAdvertiseUseCaseFactory.create(
            provideSubscriberOnIOThreadExecutorProvider,
            provideObserverOnExecutionThreadProvider,
            provideLandingRepositoryProvider);
    this.getBannerUseCaseProvider =
        BannerUseCaseFactory.create(
            provideSubscriberOnIOThreadExecutorProvider,
            provideObserverOnExecutionThreadProvider,
            provideLandingRepositoryProvider);
    this.notificationDisplayUseCaseProvider =
        NotificationDisplayUseCaseFactory.create(
            provideSubscriberOnIOThreadExecutorProvider,
            provideObserverOnExecutionThreadProvider,
            provideLandingRepositoryProvider);
    this.getPocketBalanceUseCaseProvider =
        PocketBalanceUseCaseFactory.create(
            provideSubscriberOnIOThreadExecutorProvider,
            provideObserverOnExecutionThreadProvider,
            provideLandingRepositoryProvider);
    // Assigned after the pocket-balance provider even though its field is declared earlier; field
    // declaration order plays no part here, only assignment order relative to the HomeViewModel
    // factory does.
    this.campaignTokenUseCaseProvider =
        CampaignTokenUseCaseFactory.create(
            provideSubscriberOnIOThreadExecutorProvider,
            provideObserverOnExecutionThreadProvider,
            provideLandingRepositoryProvider);
    this.termAndConditionUseCaseProvider =
        TermAndConditionUseCaseFactory.create(
            provideSubscriberOnIOThreadExecutorProvider,
            provideObserverOnExecutionThreadProvider,
            provideLandingRepositoryProvider);
    this.playlistInfoUseCaseProvider =
        PlaylistInfoUseCaseFactory.create(
            provideSubscriberOnIOThreadExecutorProvider,
            provideObserverOnExecutionThreadProvider,
            provideLandingRepositoryProvider);
    this.playlistSectionUseCaseProvider =
        PlaylistSectionUseCaseFactory.create(
            provideSubscriberOnIOThreadExecutorProvider,
            provideObserverOnExecutionThreadProvider,
            provideLandingRepositoryProvider);
    // The eleven use-case providers are interleaved with four display factories that take no
    // inputs, and the argument order must match what HomeViewModelFactory.create expects.
    // DoubleCheck caches the result under a lock, so even concurrent first calls yield a single
    // HomeViewModel.
    this.landingControllerProvider =
        DoubleCheck.provider(
            HomeViewModelFactory.create(
                landingUseCaseProvider,
                advertisementUseCaseProvider,
                AdvertiseDisplayFactory.create(),
                advertisementPopupLinkUseCaseProvider,
                AdvertisementPopupDisplayFactory.create(),
                showPopupAdvertiseUseCaseProvider,
                PopupAdvertiseDisplayFactory.create(),
                getBannerUseCaseProvider,
                BannerDisplayFactory.create(),
                notificationDisplayUseCaseProvider,
                getPocketBalanceUseCaseProvider,
                campaignTokenUseCaseProvider,
                termAndConditionUseCaseProvider,
                playlistInfoUseCaseProvider,
                playlistSectionUseCaseProvider));
    // The delivery-point chain starts here: cached service, then gateway, then the location,
    // context and store providers, and finally the cached repository that needs all of them.
    this.provideDeliveryPointServiceProvider =
        SingleCheck.provider(
            LandingModule_ProvideDeliveryPointServiceFactory.create(
                landingModuleParam, provideRetrofitProvider));
    this.deliveryPointApiProvider =
        AddressGatewayFactory.create(provideDeliveryPointServiceProvider);
    // Reads commonComponent.preferences(); it must be assigned before the delivery-point
    // repository factory captures it.
    this.provideLocationCacheProvider =
        new th_co_selrira_common_di_CommonComponent_provideLocationCache(commonComponentParam);
    // Must precede both the DeliveryPointStore factory on the next statement and the call-object
    // provider at the end of this method, since both capture this field.
    this.provideContextProvider =
        new th_co_selrira_common_di_CommonComponent_provideContext(commonComponentParam);
    this.commonDeliveryPointSharedPreferenceHelperProvider =
        DeliveryPointStoreFactory.create(provideContextProvider);
    // The cached repository takes the gateway, the location tracker, a fresh OrderMapperFactory,
    // the shared NoArgMapperFactory instance and the preference store. Thirteen delivery-point use
    // cases plus ItemStore use this one instance.
    this.provideDeliveryPointRepositoryProvider =
        SingleCheck.provider(
            LandingModule_ProvideDeliveryPointRepositoryFactory.create(
                landingModuleParam,
                deliveryPointApiProvider,
                provideLocationCacheProvider,
                OrderMapperFactory.create(),
                NoArgMapperFactory.getInstance(),
                commonDeliveryPointSharedPreferenceHelperProvider));
    // Coin services come from CoinModule instead of LandingModule, still over the main ApiClient.
    this.provideCoinServiceProvider =
        SingleCheck.provider(
            CoinModuleApiFactory.create(coinModuleParam, provideRetrofitProvider));
    this.coinApiProvider = CoinRepositoryFactory.create(provideCoinServiceProvider);
    // A response mapper wrapping a new entity-mapper factory; a second, separate
    // TransactionHistoryEntityMapperFactory is passed directly to EntityMappersFactory below.
    this.transactionHistoryListEntityMapperProvider =
        TransactionHistoryResponseMapperFactory.create(TransactionHistoryEntityMapperFactory.create());
    // Three inputs: the shared DefaultStoreFactory instance, the response mapper provider and a
    // fresh entity-mapper factory. The order matches the three-slot EntityMappers built in
    // getCoinEntityMapper().
    this.coinEntityMapperProvider =
        EntityMappersFactory.create(
            DefaultStoreFactory.getInstance(),
            transactionHistoryListEntityMapperProvider,
            TransactionHistoryEntityMapperFactory.create());
    // Caches the coin repository; only the provisioning use case reaches it through this field.
    this.provideCoinRepositoryProvider =
        SingleCheck.provider(
            CoinModuleRepositoryFactory.create(
                coinModuleParam, coinApiProvider, coinEntityMapperProvider));
    // Ads chain: cached service, unscoped API wrapper, then a cached repository that also takes a
    // fresh ModelToEntityMapper factory.
    this.provideAdsServiceProvider =
        SingleCheck.provider(
            LandingModule_ProvideAdsServiceFactory.create(
                landingModuleParam, provideRetrofitProvider));
    this.adsApiProvider = AdsApiFactory.create(provideAdsServiceProvider);
    this.provideAdsRepositoryProvider =
        SingleCheck.provider(
            LandingModule_ProvideAdsRepositoryFactory.create(
                landingModuleParam, adsApiProvider, ModelToEntityMapperFactory.create()));
    // Ordering chain over the main ApiClient: cached service, facade, then a cached repository
    // with nine mapper factories that take no inputs.
    this.provideOrderingServiceProvider =
        SingleCheck.provider(
            LandingModule_ProvideOrderingServiceFactory.create(
                landingModuleParam, provideRetrofitProvider));
    this.orderingApiProvider = OrderApiFacadeFactory.create(provideOrderingServiceProvider);
    // Argument order must line up with the repository factory's parameters; several of these
    // factories produce consent-related mappers that are easy to transpose.
    this.provideOrderingRepositoryProvider =
        SingleCheck.provider(
            LandingModule_ProvideOrderingRepositoryFactory.create(
                landingModuleParam,
                orderingApiProvider,
                OrderingProcessEntityMapperFactory.create(),
                ConsentModelFactory.create(),
                ConsentSectionFactory.create(),
                MartOrderFactory.create(),
                ConsentEntityFactory.create(),
                ConsentDetailFactory.create(),
                ConsentAddressFactory.create(),
                ConsentSummaryFactory.create(),
                TaxInvoiceDisplayFactory.create()));
    // Basket providers come from ServiceModule; the service uses the main ApiClient.
    this.provideBasketServiceProvider =
        SingleCheck.provider(BasketServiceFactory.create(serviceModuleParam, provideRetrofitProvider));
    // The basket cache has no inputs besides the module and must be set before the cache
    // repository that wraps it.
    this.provideBasketCacheProvider =
        SingleCheck.provider(BasketCacheFactory.create(serviceModuleParam));
    // The cached cache repository combines the cached OrderMenuState with a fresh mapper factory;
    // it is the only path by which use cases reach basket cache data.
    this.provideBasketCacheRepositoryProvider =
        SingleCheck.provider(
            BasketCacheRepositoryFactory.create(
                serviceModuleParam,
                provideBasketCacheProvider,
                BasketCacheMapperFactory.create()));
    // Session-token chain: the second ApiClient, cached service, gateway, then a cached repository
    // with a display-mapper factory.
    this.provideRetrofitCallProvider =
        new th_co_selrira_common_di_CommonComponent_provideRetrofitCall(commonComponentParam);
    this.provideCallServiceProvider =
        SingleCheck.provider(
            SessionApiFactory.create(
                sessionTokenModuleParam,
                provideRetrofitCallProvider));
    this.callApiProvider = ApiGatewayFactory.create(provideCallServiceProvider);
    this.provideCallRepositoryContractorProvider =
        SingleCheck.provider(
            SessionRepositoryFactory.create(
                sessionTokenModuleParam,
                callApiProvider,
                GenerateSessionTokenMapperFactory.create()));
    // Last assignment; it relies on provideContextProvider, set earlier in this method.
    this.provideRobinhoodCallProvider =
        SingleCheck.provider(
            LandingModule_ProvideRobinhoodCallFactory.create(
                landingModuleParam, provideContextProvider));
  }

  /**
   * Hands off to the private routine, discarding the instance it returns; each call builds a new
   * presenter graph for this activity.
   */
  @Override
  public void inject(MainLandingActivity activity) {
    injectMainLandingActivity(activity);
  }

  /**
   * Same pattern for the landing fragment: a fresh MainLandingPresenter per call, sharing only the
   * cached providers.
   */
  @Override
  public void inject(MainLandingFragment fragment) {
    injectMainLandingFragment(fragment);
  }

  /**
   * Same pattern for the bottom order-tracking fragment, which additionally receives the cached
   * call object.
   */
  @Override
  public void inject(MainLandingBottomOrderTrackingFragment fragment) {
    injectMainLandingBottomOrderTrackingFragment(fragment);
  }

  /**
   * Builds a new ContentCardManager on every call, with its own new AppPreferences; a null context
   * from the CommonComponent throws NullPointerException carrying the given message.
   */
  private ContentCardManager getBrazeManager() {
    return new ContentCardManager(
        Preconditions.checkNotNull(
            commonComponent.context(), "Cannot return null from a non-@Nullable component method"),
        getCommonSharedPreferencesHelper());
  }

  /**
   * Returns a new AppPreferences each time, so one injection can hand separate instances to the
   * injector helpers, presenters and display mappers; they are never the same object.
   */
  private AppPreferences getCommonSharedPreferencesHelper() {
    return new AppPreferences(
        Preconditions.checkNotNull(
            commonComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * New SecureTokenStore per call from the CommonComponent context, checked for null the same way.
   */
  private SecureTokenStore getCommonEncryptedSharedPreferenceHelper() {
    return new SecureTokenStore(
        Preconditions.checkNotNull(
            commonComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * New ErrorMessageMapper per call, built from commonComponent.resources(); each presenter that
   * takes one gets its own.
   */
  private ErrorMessageMapper getErrorDisplayMapper() {
    return new ErrorMessageMapper(
        Preconditions.checkNotNull(
            commonComponent.resources(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built from resources plus its own new AppPreferences instance.
   */
  private LandingDisplayMapper getLandingDisplayMapper() {
    return new LandingDisplayMapper(
        Preconditions.checkNotNull(
            commonComponent.resources(),
            "Cannot return null from a non-@Nullable component method"), getCommonSharedPreferencesHelper());
  }

  /**
   * Only the HomeViewModel is shared (from the DoubleCheck provider); the delivery-point, coin and
   * ads view models, display mappers, preference helper and content-card manager are all new per
   * call. The argument order must match the presenter's constructor.
   */
  private MainLandingPresenter getMainLandingPresenter() {
    return new MainLandingPresenter(
        landingControllerProvider.get(),
        getDeliveryPointController(),
        getCoinController(),
        getLandingDisplayMapper(),
        getAdsController(),
        getCommonSharedPreferencesHelper(),
        getBrazeManager(),
        getErrorDisplayMapper());
  }

  /**
   * Fourteen collaborators in the order the view model's constructor expects. Thirteen are
   * scheduler-based use cases and one is ItemStore; all fourteen receive the same cached
   * delivery-point repository, so they are separate objects but reach one shared repository.
   */
  private DeliveryPointViewModel getDeliveryPointController() {
    return new DeliveryPointViewModel(
        getHistoryDeliveryPointUseCase(),
        getGetDeliveryPointLocationUseCase(),
        getSetDeliveryPointLocationUseCase(),
        getGetCurrentLocationUseCase(),
        getSetCurrentLocationUseCase(),
        getClearCacheLocationUseCase(),
        getGetPlaceGeoCodeUseCase(),
        getSaveAddressDeliveryPointUseCase(),
        getGetSaveAddressDeliveryPointUseCase(),
        getUpdateSaveAddressDeliveryPointUseCase(),
        getDeleteSaveAddressDeliveryPointUseCase(),
        getDeliveryPointSharedPreferenceUseCase(),
        getGetDeliveryPointUseCase(),
        getGetPlaceMartGeoCodeUseCase());
  }

  /**
   * Pattern used by every scheduler-based use-case getter here: IO scheduler, observer scheduler,
   * then a repository. Each call queries the CommonComponent afresh, and
   * Preconditions.checkNotNull throws NullPointerException at injection time if either scheduler
   * is null.
   */
  private LoadSettingsUseCase getHistoryDeliveryPointUseCase() {
    return new LoadSettingsUseCase(
        Preconditions.checkNotNull(
            commonComponent.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            commonComponent.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"),
        provideDeliveryPointRepositoryProvider.get());
  }

  /**
   * New instance per call; shares the cached delivery-point repository with the getters around it.
   */
  private LoadDetailUseCase getGetDeliveryPointLocationUseCase() {
    return new LoadDetailUseCase(
        Preconditions.checkNotNull(
            commonComponent.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            commonComponent.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"),
        provideDeliveryPointRepositoryProvider.get());
  }

  /**
   * Built the same way as its neighbours; the repository comes from the cached provider, not from
   * a fresh object.
   */
  private RemoveAccountUseCase getSetDeliveryPointLocationUseCase() {
    return new RemoveAccountUseCase(
        Preconditions.checkNotNull(
            commonComponent.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            commonComponent.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"),
        provideDeliveryPointRepositoryProvider.get());
  }

  /**
   * Third slot of the same cached delivery-point repository; only the use-case object itself is
   * new.
   */
  private LoadListUseCase getGetCurrentLocationUseCase() {
    return new LoadListUseCase(
        Preconditions.checkNotNull(
            commonComponent.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            commonComponent.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"),
        provideDeliveryPointRepositoryProvider.get());
  }

  /**
   * Same three inputs; placed fifth in the DeliveryPointViewModel argument list.
   */
  private CreateAccountUseCase getSetCurrentLocationUseCase() {
    return new CreateAccountUseCase(
        Preconditions.checkNotNull(
            commonComponent.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            commonComponent.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"),
        provideDeliveryPointRepositoryProvider.get());
  }

  /**
   * Same pattern; the repository instance is identical to the one every other delivery-point
   * getter receives.
   */
  private ClearUseCase getClearCacheLocationUseCase() {
    return new ClearUseCase(
        Preconditions.checkNotNull(
            commonComponent.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            commonComponent.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"),
        provideDeliveryPointRepositoryProvider.get());
  }

  /**
   * Same pattern; seventh argument of DeliveryPointViewModel.
   */
  private FetchRecordUseCase getGetPlaceGeoCodeUseCase() {
    return new FetchRecordUseCase(
        Preconditions.checkNotNull(
            commonComponent.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            commonComponent.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"),
        provideDeliveryPointRepositoryProvider.get());
  }

  /**
   * Same pattern; eighth argument of DeliveryPointViewModel.
   */
  private UpdateItemUseCase getSaveAddressDeliveryPointUseCase() {
    return new UpdateItemUseCase(
        Preconditions.checkNotNull(
            commonComponent.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            commonComponent.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"),
        provideDeliveryPointRepositoryProvider.get());
  }

  /**
   * Same pattern; ninth argument of DeliveryPointViewModel.
   */
  private LoadCountUseCase getGetSaveAddressDeliveryPointUseCase() {
    return new LoadCountUseCase(
        Preconditions.checkNotNull(
            commonComponent.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            commonComponent.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"),
        provideDeliveryPointRepositoryProvider.get());
  }

  /**
   * Same pattern; tenth argument of DeliveryPointViewModel.
   */
  private DismissUseCase getUpdateSaveAddressDeliveryPointUseCase() {
    return new DismissUseCase(
        Preconditions.checkNotNull(
            commonComponent.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            commonComponent.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"),
        provideDeliveryPointRepositoryProvider.get());
  }

  /**
   * Same pattern; eleventh argument of DeliveryPointViewModel.
   */
  private SearchUseCase getDeleteSaveAddressDeliveryPointUseCase() {
    return new SearchUseCase(
        Preconditions.checkNotNull(
            commonComponent.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            commonComponent.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"),
        provideDeliveryPointRepositoryProvider.get());
  }

  /**
   * The only delivery-point collaborator built without schedulers: it receives just the cached
   * repository, so it makes no calls to the CommonComponent.
   */
  private ItemStore getDeliveryPointSharedPreferenceUseCase() {
    return new ItemStore(provideDeliveryPointRepositoryProvider.get());
  }

  /**
   * Same pattern; thirteenth argument of DeliveryPointViewModel.
   */
  private SubmitRequestUseCase getGetDeliveryPointUseCase() {
    return new SubmitRequestUseCase(
        Preconditions.checkNotNull(
            commonComponent.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            commonComponent.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"),
        provideDeliveryPointRepositoryProvider.get());
  }

  /**
   * Same pattern; last argument of DeliveryPointViewModel.
   */
  private FetchStatusUseCase getGetPlaceMartGeoCodeUseCase() {
    return new FetchStatusUseCase(
        Preconditions.checkNotNull(
            commonComponent.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            commonComponent.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"),
        provideDeliveryPointRepositoryProvider.get());
  }

  /**
   * Mixes repository sources: the first use case gets the cached coin repository, while the other
   * two each build their own CoinRepository through getCoinRepository(), so one CoinViewModel
   * holds two separate uncached repositories.
   */
  private CoinViewModel getCoinController() {
    return new CoinViewModel(
        getProvisionWalletAccountUseCase(),
        getGetTransactionHistoryListUseCase(),
        getGetTransactionHistoryUseCase());
  }

  /**
   * The only coin use case wired to provideCoinRepositoryProvider, and so the only one sharing the
   * cached instance.
   */
  private LoadAllItemsUseCase getProvisionWalletAccountUseCase() {
    return new LoadAllItemsUseCase(
        Preconditions.checkNotNull(
            commonComponent.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            commonComponent.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"),
        provideCoinRepositoryProvider.get());
  }

  /**
   * Gets a new CoinRepository from getCoinRepository() rather than the cached provider.
   */
  private ItemByIdUseCase getGetTransactionHistoryListUseCase() {
    return new ItemByIdUseCase(
        Preconditions.checkNotNull(
            commonComponent.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            commonComponent.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"),
        getCoinRepository());
  }

  /**
   * Argument order: the URL-based use case, then the fetch-all use case, then a new
   * ModelToEntityMapper. Both use cases share the cached ads repository.
   */
  private AdsPresenter getAdsController() {
    return new AdsPresenter(
        getFireImpressionUseCase(),
        getGetAdsProfileUseCase(),
        new ModelToEntityMapper());
  }

  /**
   * Shares provideAdsRepositoryProvider with the URL-based use case built below.
   */
  private FetchAllUseCase getGetAdsProfileUseCase() {
    return new FetchAllUseCase(
        Preconditions.checkNotNull(
            commonComponent.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            commonComponent.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"),
        provideAdsRepositoryProvider.get());
  }

  /**
   * New per call; same cached ads repository as the fetch-all use case.
   */
  private FetchByUrlUseCase getFireImpressionUseCase() {
    return new FetchByUrlUseCase(
        Preconditions.checkNotNull(
            commonComponent.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            commonComponent.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"),
        provideAdsRepositoryProvider.get());
  }

  /**
   * Builds a new repository on each call from a new CoinApi and new mappers. The cached wallet
   * service underneath is still shared, so only the wrapper objects differ between calls.
   */
  private CoinRepository getCoinRepository() {
    return new CoinRepository(getCoinApi(), getCoinEntityMapper());
  }

  /**
   * Wraps the cached WalletApi; every call gives a distinct CoinApi around the same service.
   */
  private CoinApi getCoinApi() {
    return new CoinApi(provideCoinServiceProvider.get());
  }

  /**
   * Three parts in order: a new CoinBalanceMapper, a response mapper, and a separate
   * TransactionHistoryEntityMapper, so the response mapper and this third slot each hold their own
   * entity-mapper object.
   */
  private EntityMappers getCoinEntityMapper() {
    return new EntityMappers(
        new CoinBalanceMapper(),
        getTransactionHistoryListEntityMapper(),
        new TransactionHistoryEntityMapper());
  }

  /**
   * Wraps a new TransactionHistoryEntityMapper, distinct from the one in the third slot of
   * getCoinEntityMapper().
   */
  private TransactionHistoryResponseMapper getTransactionHistoryListEntityMapper() {
    return new TransactionHistoryResponseMapper(new TransactionHistoryEntityMapper());
  }

  /**
   * Like the transaction-list use case, it takes a fresh CoinRepository rather than the cached
   * one.
   */
  private ItemQueryUseCase getGetTransactionHistoryUseCase() {
    return new ItemQueryUseCase(
        Preconditions.checkNotNull(
            commonComponent.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            commonComponent.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"), getCoinRepository());
  }

  /**
   * First argument of OrderViewModel; uses the cached ordering repository.
   */
  private ListEventUseCase getGetOrderingListProcessUseCase() {
    return new ListEventUseCase(
        Preconditions.checkNotNull(
            commonComponent.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            commonComponent.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"),
        provideOrderingRepositoryProvider.get());
  }

  /**
   * Twelve collaborators in constructor order. Nine ordering use cases share the cached ordering
   * repository, RequestUseCase gets a fresh one, and the two display mappers are new objects.
   */
  private OrderViewModel getOrderingController() {
    return new OrderViewModel(
        getGetOrderingListProcessUseCase(),
        new OrderingProcessDisplayMapper(),
        getMyOrderUseCase(),
        getMyOrderDetailUseCase(),
        getMyOrderMartUseCase(),
        getMartMyOrderDetailUseCase(),
        getMyOtaActivitiesUseCase(),
        getPostExpressActivitiesUseCase(),
        getPostMartTransactionReorderUseCase(),
        getPostFoodTransactionReorderUseCase(),
        getTaxInvoiceUseCase(),
        new TaxInvoiceDisplayMapper());
  }

  /**
   * Shares the cached ordering repository with the other ordering getters.
   */
  private LoadHistoryUseCase getMyOrderUseCase() {
    return new LoadHistoryUseCase(
        Preconditions.checkNotNull(
            commonComponent.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            commonComponent.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"),
        provideOrderingRepositoryProvider.get());
  }

  /**
   * Same schedulers and cached ordering repository; new use-case object per call.
   */
  private LoadOrderUseCase getMyOrderDetailUseCase() {
    return new LoadOrderUseCase(
        Preconditions.checkNotNull(
            commonComponent.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            commonComponent.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"),
        provideOrderingRepositoryProvider.get());
  }

  /**
   * Same pattern; fifth argument of OrderViewModel.
   */
  private LoadDetailsUseCase getMyOrderMartUseCase() {
    return new LoadDetailsUseCase(
        Preconditions.checkNotNull(
            commonComponent.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            commonComponent.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"),
        provideOrderingRepositoryProvider.get());
  }

  /**
   * Returns an OrderLookupViewModel, constructed like the use cases with both schedulers and the
   * cached ordering repository; it goes in as the sixth argument of OrderViewModel.
   */
  private OrderLookupViewModel getMartMyOrderDetailUseCase() {
    return new OrderLookupViewModel(
        Preconditions.checkNotNull(
            commonComponent.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            commonComponent.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"),
        provideOrderingRepositoryProvider.get());
  }

  /**
   * Same pattern with the cached ordering repository; seventh argument of OrderViewModel.
   */
  private MyOtaActivitiesUseCase getMyOtaActivitiesUseCase() {
    return new MyOtaActivitiesUseCase(
        Preconditions.checkNotNull(
            commonComponent.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            commonComponent.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"),
        provideOrderingRepositoryProvider.get());
  }

  /**
   * Unlike its siblings, gets a new OrderingRepository from getOrderingRepository() instead of the
   * cached gateway.
   */
  private RequestUseCase getPostExpressActivitiesUseCase() {
    return new RequestUseCase(
        Preconditions.checkNotNull(
            commonComponent.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            commonComponent.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"),
        getOrderingRepository());
  }

  /**
   * Cached ordering repository; ninth argument of OrderViewModel.
   */
  private LoadStatusUseCase getPostMartTransactionReorderUseCase() {
    return new LoadStatusUseCase(
        Preconditions.checkNotNull(
            commonComponent.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            commonComponent.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"),
        provideOrderingRepositoryProvider.get());
  }

  /**
   * Cached ordering repository; tenth argument of OrderViewModel.
   */
  private LoadSummaryUseCase getPostFoodTransactionReorderUseCase() {
    return new LoadSummaryUseCase(
        Preconditions.checkNotNull(
            commonComponent.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            commonComponent.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"),
        provideOrderingRepositoryProvider.get());
  }

  /**
   * Cached ordering repository; precedes the new TaxInvoiceDisplayMapper in OrderViewModel's
   * argument list.
   */
  private TaxInvoiceUseCase getTaxInvoiceUseCase() {
    return new TaxInvoiceUseCase(
        Preconditions.checkNotNull(
            commonComponent.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            commonComponent.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"),
        provideOrderingRepositoryProvider.get());
  }

  /**
   * A fresh repository over a fresh facade and nine new mappers; only the ordering service
   * underneath is shared with the cached chain. The constructor order here is separate from that
   * of the cached repository factory in initialize.
   */
  private OrderingRepository getOrderingRepository() {
    return new OrderingRepository(
        getOrderingApi(),
        new OrderingProcessEntityMapper(),
        new ConsentItemMapper(),
        new ConsentResponseMapper(),
        new MartOrderDetailMapper(),
        new ConsentOrderMapper(),
        new ConsentEntityMapper(),
        new ConsentModelMapper(),
        new ConsentDetailMapper(),
        new TaxInvoiceEntityMapper());
  }

  /**
   * New facade per call around the cached ordering service.
   */
  private OrderApiFacade getOrderingApi() {
    return new OrderApiFacade(provideOrderingServiceProvider.get());
  }

  /**
   * Thirty-one collaborators in constructor order. The eleven network-side use cases each call
   * getBasketRepository() and so each hold a separate BasketConfirmRepository; the sixteen
   * cache-side use cases all share the cached cache repository; the four display mappers are new
   * objects. A mis-ordered argument of a matching type would still compile, so check order when
   * editing.
   */
  private BasketConfirmViewModel getBasketController() {
    return new BasketConfirmViewModel(getBasketOrderingUseCase(),
        getSaveBasketMartCacheUseCase(),
        getLoadBasketMartUseCase(),
        getSaveBasketFoodCacheUseCase(),
        getLoadBasketFoodCacheUseCase(),
        getClearBasketMartUseCase(),
        getBasketTransactionUseCase(),
        getBasketOrderingReviewUseCase(),
        getBasketOrderingReviewMartUseCase(),
        new BasketOrderMapper(),
        getDriverNoteUseCase(),
        new DriverNoteDisplayMapper(),
        getPromotionUseCase(),
        getMartOrderConfirmUseCase(),
        new MartConfirmDisplayMapper(),
        getSaveBasketFoodBackupCacheUseCase(),
        getLoadBasketFoodBackupCacheUseCase(),
        getLoadBasketMartBackupCacheUseCase(),
        getSaveBasketMartBackupCacheUseCase(),
        getGetLastOrderServiceUseCase(),
        getSetLastOrderServiceUseCase(),
        getBasketConfirmUseCase(),
        new PaymentSummaryMapper(),
        getClearBasketFoodUseCase(),
        getBasketOrderingModifierUseCase(),
        getSetFoodReorderErrorFlagUseCase(),
        getGetFoodReorderErrorFlagUseCase(),
        getSetMartReorderErrorFlagUseCase(),
        getGetMartReorderErrorFlagUseCase(),
        getOrderingPaymentCancelUseCase(),
        getMartOrderPaymentCancelUseCase()
    );
  }

  /**
   * Gets its own BasketConfirmRepository from getBasketRepository().
   */
  private BasketOrderingUseCase getBasketOrderingUseCase() {
    return new BasketOrderingUseCase(
        Preconditions.checkNotNull(
            commonComponent.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            commonComponent.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"),
        getBasketRepository());
  }

  /**
   * New repository per call with a new facade and five new mappers; only the cached basket service
   * behind getBasketApi() is shared.
   */
  private BasketConfirmRepository getBasketRepository() {
    return new BasketConfirmRepository(getBasketApi(),
        new BasketMapper(),
        new MartConfirmMapper(),
        new BasketOrderReviewMapper(),
        new DriverNoteMapper(),
        new BasketOrderConfirmMapper()
    );
  }

  /**
   * New facade around the cached basket service.
   */
  private BasketApiFacade getBasketApi() {
    return new BasketApiFacade(provideBasketServiceProvider.get());
  }

  /**
   * Cache-side use case on the shared basket cache repository; second argument of
   * BasketConfirmViewModel.
   */
  private SaveBasketOrderMenuUseCase getSaveBasketMartCacheUseCase() {
    return new SaveBasketOrderMenuUseCase(
        Preconditions.checkNotNull(
            commonComponent.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            commonComponent.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"),
        provideBasketCacheRepositoryProvider.get());
  }

  /**
   * Shares the cached basket cache repository; third argument.
   */
  private LoadEventListUseCase getLoadBasketMartUseCase() {
    return new LoadEventListUseCase(
        Preconditions.checkNotNull(
            commonComponent.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            commonComponent.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"),
        provideBasketCacheRepositoryProvider.get());
  }

  /**
   * Shares the cached basket cache repository; fourth argument.
   */
  private SaveOrderMenuUseCase getSaveBasketFoodCacheUseCase() {
    return new SaveOrderMenuUseCase(
        Preconditions.checkNotNull(
            commonComponent.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            commonComponent.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"),
        provideBasketCacheRepositoryProvider.get());
  }

  /**
   * Shares the cached basket cache repository; fifth argument.
   */
  private LoadAccountListUseCase getLoadBasketFoodCacheUseCase() {
    return new LoadAccountListUseCase(
        Preconditions.checkNotNull(
            commonComponent.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            commonComponent.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"),
        provideBasketCacheRepositoryProvider.get());
  }

  /**
   * Network-side; builds its own BasketConfirmRepository.
   */
  private TransactionUseCase getBasketTransactionUseCase() {
    return new TransactionUseCase(
        Preconditions.checkNotNull(
            commonComponent.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            commonComponent.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"),
        getBasketRepository());
  }

  /**
   * Network-side; separate BasketConfirmRepository instance.
   */
  private TotalsLoader getBasketOrderingReviewUseCase() {
    return new TotalsLoader(
        Preconditions.checkNotNull(
            commonComponent.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            commonComponent.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"), getBasketRepository());
  }

  /**
   * Network-side; separate BasketConfirmRepository instance.
   */
  private HistoryLoader getBasketOrderingReviewMartUseCase() {
    return new HistoryLoader(
        Preconditions.checkNotNull(
            commonComponent.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            commonComponent.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"), getBasketRepository());
  }

  /**
   * Network-side; eleventh argument, followed by a new DriverNoteDisplayMapper.
   */
  private RequestQueryUseCase getDriverNoteUseCase() {
    return new RequestQueryUseCase(
        Preconditions.checkNotNull(
            commonComponent.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            commonComponent.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"), getBasketRepository());
  }

  /**
   * Network-side; thirteenth argument of BasketConfirmViewModel.
   */
  private ListActionUseCase getPromotionUseCase() {
    return new ListActionUseCase(
        Preconditions.checkNotNull(
            commonComponent.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            commonComponent.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"), getBasketRepository());
  }

  /**
   * Network-side; fourteenth argument, followed by a new MartConfirmDisplayMapper.
   */
  private StatusLoader getMartOrderConfirmUseCase() {
    return new StatusLoader(
        Preconditions.checkNotNull(
            commonComponent.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            commonComponent.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"), getBasketRepository());
  }

  /**
   * Cache-side on the shared basket cache repository; sixteenth argument.
   */
  private OrderMenuFetchUseCase getSaveBasketFoodBackupCacheUseCase() {
    return new OrderMenuFetchUseCase(
        Preconditions.checkNotNull(
            commonComponent.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            commonComponent.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"),
        provideBasketCacheRepositoryProvider.get());
  }

  /**
   * Cache-side; seventeenth argument.
   */
  private LastOrderDetailUseCase getLoadBasketFoodBackupCacheUseCase() {
    return new LastOrderDetailUseCase(
        Preconditions.checkNotNull(
            commonComponent.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            commonComponent.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"),
        provideBasketCacheRepositoryProvider.get());
  }

  /**
   * Cache-side; eighteenth argument.
   */
  private OrderMenuQueryUseCase getLoadBasketMartBackupCacheUseCase() {
    return new OrderMenuQueryUseCase(
        Preconditions.checkNotNull(
            commonComponent.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            commonComponent.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"),
        provideBasketCacheRepositoryProvider.get());
  }

  /**
   * Cache-side; nineteenth argument.
   */
  private OrderMenuCheckUseCase getSaveBasketMartBackupCacheUseCase() {
    return new OrderMenuCheckUseCase(
        Preconditions.checkNotNull(
            commonComponent.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            commonComponent.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"),
        provideBasketCacheRepositoryProvider.get());
  }

  /**
   * Cache-side; twentieth argument, directly before its setter counterpart below.
   */
  private LastOrderIdUseCase getGetLastOrderServiceUseCase() {
    return new LastOrderIdUseCase(
        Preconditions.checkNotNull(
            commonComponent.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            commonComponent.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"),
        provideBasketCacheRepositoryProvider.get());
  }

  /**
   * Cache-side; twenty-first argument.
   */
  private SetLastOrderServiceUseCase getSetLastOrderServiceUseCase() {
    return new SetLastOrderServiceUseCase(
        Preconditions.checkNotNull(
            commonComponent.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            commonComponent.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"),
        provideBasketCacheRepositoryProvider.get());
  }

  /**
   * Network-side; twenty-fifth argument.
   */
  private SummaryLoader getBasketOrderingModifierUseCase() {
    return new SummaryLoader(
        Preconditions.checkNotNull(
            commonComponent.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            commonComponent.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"), getBasketRepository());
  }

  /**
   * Network-side; last argument of BasketConfirmViewModel.
   */
  private ItemActionUseCase getMartOrderPaymentCancelUseCase() {
    return new ItemActionUseCase(
        Preconditions.checkNotNull(
            commonComponent.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            commonComponent.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"), getBasketRepository());
  }

  /**
   * Network-side; thirtieth argument.
   */
  private ServiceActionUseCase getOrderingPaymentCancelUseCase() {
    return new ServiceActionUseCase(
        Preconditions.checkNotNull(
            commonComponent.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            commonComponent.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"), getBasketRepository());
  }

  /**
   * Network-side; twenty-second argument, followed by a new PaymentSummaryMapper.
   */
  private BasketConfirmUseCase getBasketConfirmUseCase() {
    return new BasketConfirmUseCase(
        Preconditions.checkNotNull(
            commonComponent.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            commonComponent.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"),
        getBasketRepository());
  }

  /**
   * Cache-side; twenty-fourth argument.
   */
  private LoadBasketCacheUseCase getClearBasketFoodUseCase() {
    return new LoadBasketCacheUseCase(
        Preconditions.checkNotNull(
            commonComponent.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            commonComponent.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"),
        provideBasketCacheRepositoryProvider.get());
  }

  /**
   * Cache-side; sixth argument.
   */
  private ClearBasketMartCacheUseCase getClearBasketMartUseCase() {
    return new ClearBasketMartCacheUseCase(
        Preconditions.checkNotNull(
            commonComponent.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            commonComponent.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"),
        provideBasketCacheRepositoryProvider.get());
  }

  /**
   * Cache-side; twenty-ninth argument.
   */
  private OrderCheckUseCase getGetMartReorderErrorFlagUseCase() {
    return new OrderCheckUseCase(
        Preconditions.checkNotNull(
            commonComponent.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            commonComponent.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"),
        provideBasketCacheRepositoryProvider.get());
  }

  /**
   * Cache-side; twenty-eighth argument.
   */
  private SetMartReorderErrorFlagUseCase getSetMartReorderErrorFlagUseCase() {
    return new SetMartReorderErrorFlagUseCase(
        Preconditions.checkNotNull(
            commonComponent.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            commonComponent.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"),
        provideBasketCacheRepositoryProvider.get());
  }

  /**
   * Cache-side; twenty-sixth argument.
   */
  private OrderFlagUseCase getSetFoodReorderErrorFlagUseCase() {
    return new OrderFlagUseCase(
        Preconditions.checkNotNull(
            commonComponent.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            commonComponent.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"),
        provideBasketCacheRepositoryProvider.get());
  }

  /**
   * Cache-side; twenty-seventh argument.
   */
  private GetFoodReorderErrorFlagUseCase getGetFoodReorderErrorFlagUseCase() {
    return new GetFoodReorderErrorFlagUseCase(
        Preconditions.checkNotNull(
            commonComponent.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            commonComponent.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"),
        provideBasketCacheRepositoryProvider.get());
  }

  /**
   * New mapper per call from commonComponent.resources(); both bottom-tracking presenters get
   * their own.
   */
  private OrderMapper getCommonOrderTrackingDisplayMapper() {
    return new OrderMapper(
        Preconditions.checkNotNull(
            commonComponent.resources(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Two new mappers, error mapper first; nothing cached is involved.
   */
  private MainLandingBottomOrderTrackingPresenter getMainLandingBottomOrderTrackingPresenter() {
    return new MainLandingBottomOrderTrackingPresenter(
        getErrorDisplayMapper(), getCommonOrderTrackingDisplayMapper());
  }

  /**
   * New controller with a new token use case and a new display mapper.
   */
  private CallController getCallController() {
    return new CallController(
        getGenerateSessionTokenUseCase(), new GenerateSessionTokenDisplayMapper());
  }

  /**
   * Uses the cached session-token repository, which sits on the second ApiClient.
   */
  private GenerateSessionTokenUseCase getGenerateSessionTokenUseCase() {
    return new GenerateSessionTokenUseCase(
        Preconditions.checkNotNull(
            commonComponent.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            commonComponent.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"),
        provideCallRepositoryContractorProvider.get());
  }

  /**
   * Four new collaborators in constructor order: error mapper, order-tracking mapper, call
   * controller and preference helper.
   */
  private MainLandingBottomOrderTrackingInAppCallPresenter
      getMainLandingBottomOrderTrackingInAppCallPresenter() {
    return new MainLandingBottomOrderTrackingInAppCallPresenter(
        getErrorDisplayMapper(),
        getCommonOrderTrackingDisplayMapper(),
        getCallController(),
        getCommonSharedPreferencesHelper());
  }

  /**
   * The heaviest graph in this class: a new OrderViewModel and BasketConfirmViewModel are
   * assembled on every call, while the HomeViewModel is the same instance that
   * MainLandingPresenter receives.
   */
  private MainLandingActivityPresenter getMainLandingActivityPresenter() {
    return new MainLandingActivityPresenter(
        getOrderingController(),
        landingControllerProvider.get(),
        getBasketController(),
        new NotificationLandingDisplayMapper(),
        getBrazeManager(),
        getErrorDisplayMapper());
  }

  /**
   * Shared dependencies go through TrackerDependenciesInjector and HomeLocationInjector first,
   * then the activity's own presenter and preference helper. Every CommonComponent value is
   * null-checked here, so a missing one fails the whole injection with NullPointerException.
   */
  private MainLandingActivity injectMainLandingActivity(MainLandingActivity instance) {
    TrackerDependenciesInjector.setAnalyticTracker(
        instance,
        Preconditions.checkNotNull(
            commonComponent.dataSource(),
            "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setSessionPersistCache(
        instance,
        Preconditions.checkNotNull(
            commonComponent.appConfig(),
            "Cannot return null from a non-@Nullable component method"));
    // Each of the two preference helpers set in this routine is a new instance, separate from the
    // one injected at the end.
    TrackerDependenciesInjector.setPreferencesHelper(instance, getCommonSharedPreferencesHelper());
    TrackerDependenciesInjector.setEncryptedSharedPreferenceHelper(instance, getCommonEncryptedSharedPreferenceHelper());
    TrackerDependenciesInjector.setAppFlyerTracker(
        instance,
        Preconditions.checkNotNull(
            commonComponent.localStore(),
            "Cannot return null from a non-@Nullable component method"));
    // A new ContentCardManager, distinct from the one inside the activity presenter.
    TrackerDependenciesInjector.setBrazeManager(instance, getBrazeManager());
    TrackerDependenciesInjector.setCognitoUserPool(
        instance,
        Preconditions.checkNotNull(
            commonComponent.cognitoUserPool(),
            "Cannot return null from a non-@Nullable component method"));
    HomeLocationInjector.setFusedLocationClient(
        instance,
        Preconditions.checkNotNull(
            commonComponent.fusedLocationClient(),
            "Cannot return null from a non-@Nullable component method"));
    // Building the presenter here builds the ordering and basket view models and their
    // repositories.
    MainLandingActivity_MembersInjector.injectPresenter(instance, getMainLandingActivityPresenter());
    MainLandingActivity_MembersInjector.injectCommonPreferencesHelper(instance, getCommonSharedPreferencesHelper());
    return instance;
  }

  /**
   * Sets shared dependencies through BaseDependenciesInjector and LocationClientInjector, then the
   * fragment's presenter and both preference helpers. Every getter call yields new objects, so the
   * fragment and its presenter hold different preference-helper instances.
   */
  private MainLandingFragment injectMainLandingFragment(MainLandingFragment instance) {
    BaseDependenciesInjector.setAnalyticTracker(
        instance,
        Preconditions.checkNotNull(
            commonComponent.dataSource(),
            "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setPreferencesHelper(instance, getCommonSharedPreferencesHelper());
    BaseDependenciesInjector.setEncryptedSharedPreferenceHelper(instance, getCommonEncryptedSharedPreferenceHelper());
    BaseDependenciesInjector.setCognitoUserPool(
        instance,
        Preconditions.checkNotNull(
            commonComponent.cognitoUserPool(),
            "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setSessionPersistCache(
        instance,
        Preconditions.checkNotNull(
            commonComponent.appConfig(),
            "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setBrazeManager(instance, getBrazeManager());
    LocationClientInjector.setFusedLocationClient(
        instance,
        Preconditions.checkNotNull(
            commonComponent.fusedLocationClient(),
            "Cannot return null from a non-@Nullable component method"));
    // The presenter brings in the shared HomeViewModel plus fresh delivery-point, coin and ads
    // view models.
    MainLandingFragment_MembersInjector.injectPresenter(instance, getMainLandingPresenter());
    MainLandingFragment_MembersInjector.injectCommonPreferencesHelper(instance, getCommonSharedPreferencesHelper());
    MainLandingFragment_MembersInjector.injectCommonEncryptedPreferencesHelper(instance, getCommonEncryptedSharedPreferenceHelper());
    return instance;
  }

  /**
   * Same shared setup as the landing fragment minus the location client, then two presenters, a
   * preference helper and the cached call object.
   */
  private MainLandingBottomOrderTrackingFragment injectMainLandingBottomOrderTrackingFragment(
      MainLandingBottomOrderTrackingFragment instance) {
    BaseDependenciesInjector.setAnalyticTracker(
        instance,
        Preconditions.checkNotNull(
            commonComponent.dataSource(),
            "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setPreferencesHelper(instance, getCommonSharedPreferencesHelper());
    BaseDependenciesInjector.setEncryptedSharedPreferenceHelper(instance, getCommonEncryptedSharedPreferenceHelper());
    BaseDependenciesInjector.setCognitoUserPool(
        instance,
        Preconditions.checkNotNull(
            commonComponent.cognitoUserPool(),
            "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setSessionPersistCache(
        instance,
        Preconditions.checkNotNull(
            commonComponent.appConfig(),
            "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setBrazeManager(instance, getBrazeManager());
    MainLandingBottomOrderTrackingFragment_MembersInjector.injectPresenter(instance, getMainLandingBottomOrderTrackingPresenter());
    MainLandingBottomOrderTrackingFragment_MembersInjector.injectInAppCallPresenter(instance, getMainLandingBottomOrderTrackingInAppCallPresenter());
    MainLandingBottomOrderTrackingFragment_MembersInjector.injectCommonPreferencesHelper(instance, getCommonSharedPreferencesHelper());
    // The call object comes from the cached provider, so every bottom fragment injected by this
    // component gets the same one.
    MainLandingBottomOrderTrackingFragment_MembersInjector.injectRobinhoodCall(instance, provideRobinhoodCallProvider.get());
    return instance;
  }

  /**
   * Collects the four modules and the CommonComponent. Setters reject null at once, and build()
   * replaces unset modules with defaults.
   */
  public static final class Builder {
    private LandingModule landingModule;

    private ServiceModule basketServiceModule;

    private SessionTokenModule callServiceModule;

    private CoinModule coinServiceModule;

    private CommonComponent commonComponent;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException at once, so a null module never
     * reaches build().
     */
    public Builder landingModule(LandingModule landingModuleParam) {
      this.landingModule = Preconditions.checkNotNull(landingModuleParam);
      return this;
    }

    /**
     * Same null rejection; stored as the ServiceModule used by the basket providers.
     */
    public Builder basketServiceModule(ServiceModule basketServiceModuleParam) {
      this.basketServiceModule = Preconditions.checkNotNull(basketServiceModuleParam);
      return this;
    }

    /**
     * Same null rejection; supplies the session-token service and repository.
     */
    public Builder callServiceModule(SessionTokenModule callServiceModuleParam) {
      this.callServiceModule = Preconditions.checkNotNull(callServiceModuleParam);
      return this;
    }

    /**
     * Same null rejection; supplies the coin service and repository.
     */
    public Builder coinServiceModule(CoinModule coinServiceModuleParam) {
      this.coinServiceModule = Preconditions.checkNotNull(coinServiceModuleParam);
      return this;
    }

    /**
     * The only input without a default; build() fails if this setter was never called.
     */
    public Builder commonComponent(CommonComponent commonComponentParam) {
      this.commonComponent = Preconditions.checkNotNull(commonComponentParam);
      return this;
    }

    /**
     * Unset modules get default instances, so a caller only has to provide the CommonComponent.
     * Calling build() twice returns two independent components, each with its own cached
     * providers.
     */
    public LandingComponent build() {
      if (landingModule == null) {
        this.landingModule = new LandingModule();
      }
      if (basketServiceModule == null) {
        this.basketServiceModule = new ServiceModule();
      }
      if (callServiceModule == null) {
        this.callServiceModule = new SessionTokenModule();
      }
      if (coinServiceModule == null) {
        this.coinServiceModule = new CoinModule();
      }
      // Throws an exception naming CommonComponent when it was never set, before any provider is
      // created.
      Preconditions.checkBuilderRequirement(commonComponent, CommonComponent.class);
      return new DaggerLandingComponent(
          landingModule, basketServiceModule, callServiceModule, coinServiceModule, commonComponent);
    }
  }

  /**
   * Adapter that queries commonComponent.context() on each get() and null-checks it, with no
   * caching.
   */
  private static class th_co_selrira_common_di_CommonComponent_provideContext implements Provider<Context> {
    private final CommonComponent commonComponent;

    th_co_selrira_common_di_CommonComponent_provideContext(CommonComponent commonComponent) {
      this.commonComponent = commonComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(commonComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the CommonComponent's preferences() object typed as a DeliveryPointTracker.
   */
  private static class th_co_selrira_common_di_CommonComponent_provideLocationCache implements Provider<DeliveryPointTracker> {
    private final CommonComponent commonComponent;

    th_co_selrira_common_di_CommonComponent_provideLocationCache(CommonComponent commonComponent) {
      this.commonComponent = commonComponent;
    }

    @Override
    public DeliveryPointTracker get() {
      return Preconditions.checkNotNull(commonComponent.preferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps commonComponent.retrofit(), the main client behind most services here.
   */
  private static class th_co_selrira_common_di_CommonComponent_provideRetrofit implements Provider<ApiClient> {
    private final CommonComponent commonComponent;

    th_co_selrira_common_di_CommonComponent_provideRetrofit(CommonComponent commonComponent) {
      this.commonComponent = commonComponent;
    }

    @Override
    public ApiClient get() {
      return Preconditions.checkNotNull(commonComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps commonComponent.retrofitCallApi(), used only by the session-token service.
   */
  private static class th_co_selrira_common_di_CommonComponent_provideRetrofitCall implements Provider<ApiClient> {
    private final CommonComponent commonComponent;

    th_co_selrira_common_di_CommonComponent_provideRetrofitCall(CommonComponent commonComponent) {
      this.commonComponent = commonComponent;
    }

    @Override
    public ApiClient get() {
      return Preconditions.checkNotNull(commonComponent.retrofitCallApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns featureSubscriberOnIO() fresh on every get(), null-checked.
   */
  private static class th_co_selrira_common_di_CommonComponent_provideSubscriberOnIOThreadExecutor implements Provider<SchedulerHolder> {
    private final CommonComponent commonComponent;

    th_co_selrira_common_di_CommonComponent_provideSubscriberOnIOThreadExecutor(CommonComponent commonComponent) {
      this.commonComponent = commonComponent;
    }

    @Override
    public SchedulerHolder get() {
      return Preconditions.checkNotNull(commonComponent.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns featureObserverOn() fresh on every get(), null-checked.
   */
  private static class th_co_selrira_common_di_CommonComponent_provideObserverOnExecutionThread implements Provider<SchedulerHolder> {
    private final CommonComponent commonComponent;

    th_co_selrira_common_di_CommonComponent_provideObserverOnExecutionThread(CommonComponent commonComponent) {
      this.commonComponent = commonComponent;
    }

    @Override
    public SchedulerHolder get() {
      return Preconditions.checkNotNull(commonComponent.featureObserverOn(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
