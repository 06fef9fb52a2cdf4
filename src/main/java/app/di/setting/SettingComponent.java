/*
 * Wires the setting screen's objects. A builder takes a parent CommonComponent, initialize() links
 * a chain of providers once, and then injectSettingActivity or injectSettingView pushes
 * dependencies into the given activity or fragment. Seven providers are wrapped in SingleCheck and
 * so hold one instance per component, among them the CustomerRepository, SettingRepository,
 * BasketApi and ListOrderMenuStore. Every private provide method instead builds a new object on
 * each call. Values taken from the parent are null-checked, so a missing one fails injection with
 * NullPointerException.
 */
package app.di.setting;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import dagger.internal.SingleCheck;

import javax.inject.Provider;

import account.CustomerEmailValidationMapperFactory;
import account.CustomerProfileMapperFactory;
import app.basket.api.BasketFacade;
import app.basket.api2.BasketApi;
import basketdi.BasketApiFactory;
import basketdi.ListOrderMenuStoreFactory;
import basketdi.OrderMenuStateFactory;
import app.basket.di3.ServiceModule;
import cache.CacheClient;
import consent.ConsentManager;
import app.contentcards.ContentCardManager;
import app.basket.controller.BasketOrderingViewModel;
import coordinator.ConsentCoordinator;
import app.di3.CommonComponent;
import app.customer3.CustomerRepository;
import entity.SettingEntityMapperFactory;
import app.history.HistoryRepository;
import history.HistoryRepositoryFactory;
import consent.domain.ConsentInfoInteractor;
import consent.domain.ConsentListInteractor;
import app.setting.language.SettingFragment;
import language.SettingFragmentInjector;
import app.basket.mapper.BasketMapper;
import mapper.OrderMenuMapperFactory;
import app.basket.mapper.PaymentSummaryMapper;
import notification.FeedbackApi;
import app.basket.order.BasketOrderingRepository;
import app.basket.order.ListOrderMenuStore;
import app.basket3.BasketConfirmMapper;
import app.basket3.BasketOrderMapper;
import app.basket3.BasketOrderingReviewMapper;
import app.basket3.DriverNoteMapper;
import app.basket3.MartConfirmMapper;
import app.basket3.MartOrderConfirmMapper;
import ordermapper.MartOverlayResponse;
import app.order.OrderMenuState;
import app.mapper10.PaymentInfoMapper;
import retrofit2.Retrofit;
import app.common.prefs.AppPreferences;
import prefs.PreferencesFactory;
import app.common.prefs.SecureTokenStore;
import app.settings.notifications.SettingsPresenter;
import repository.AccountRepository;
import repository.EmailRepository;
import repository.PhoneRepository;
import repository.PreferencesRepository;
import repository.ReportRepository;
import repository.SessionRepository;
import repository.TimeProvider;
import repository.TokenFactory;
import settingdata.SettingRepository;
import app.settings2.SettingsRepository;
import settings.SettingsRepositoryFactory;
import app.basket.usecase2.AccountListLoader;
import app.basket.usecase2.ContactListLoader;
import app.basket.usecase2.DetailLoader;
import app.basket.usecase2.EventListLoader;
import app.basket.usecase2.FlagCheckUseCase;
import app.basket.usecase2.FlagLoader;
import app.basket.usecase2.FlagNoArgUseCase;
import app.basket.usecase2.FlagQueryUseCase;
import app.basket.usecase2.HistoryLoader;
import app.basket.usecase2.ItemActionUseCase;
import app.basket.usecase2.ItemQueryUseCase;
import app.basket.usecase2.LastOrderDetailUseCase;
import app.basket.usecase2.LastOrderIdUseCase;
import app.basket.usecase2.ListActionUseCase;
import app.basket.usecase2.OrderCheckUseCase;
import app.basket.usecase2.OrderFlagUseCase;
import app.basket.usecase2.OrderMenuCheckUseCase;
import app.basket.usecase2.OrderMenuFetchUseCase;
import app.basket.usecase2.OrderMenuFlagUseCase;
import app.basket.usecase2.OrderMenuQueryUseCase;
import app.basket.usecase2.RequestQueryUseCase;
import app.basket.usecase2.ServiceActionUseCase;
import app.basket.usecase2.ServiceListUseCase;
import app.basket.usecase2.SetLastOrderServiceUseCase;
import app.basket.usecase2.StatusLoader;
import app.basket.usecase2.SummaryLoader;
import app.basket.usecase2.TotalsLoader;

import th.co.selrira.common.base.BaseDependenciesInjector;
import th.co.selrira.common.base.TrackerDependenciesInjector;
import th.co.selrira.common.errors.ErrorMessageMapper;
import th.co.selrira.features.setting.activity.SettingActivity;

/**
 * Setting component
 */
public final class SettingComponent implements SettingComponent2 {
  /**
   * Not wrapped in SingleCheck; it is created from the cached FeedbackApi provider, and
   * SchedulerFactory is its only consumer here.
   */
  private Provider<SettingsRepository> apiProvider;

  /**
   * Asks the parent for Retrofit on each get(). The FeedbackApi, CacheClient and BasketApi
   * factories all use it, each behind its own SingleCheck.
   */
  private Provider<Retrofit> threadProvider;

  private Provider<FeedbackApi> repositoryProvider;

  private Provider<Context> contextProvider;

  /**
   * Cached SettingRepository; the two consent interactors both read this provider, so they get the
   * same instance for the component's life.
   */
  private Provider<SettingRepository> schedulerProvider;

  private Provider<CacheClient> cacheProvider;

  /**
   * HistoryRepository source for NetworkFactory, created from the cached CacheClient provider and
   * not wrapped in SingleCheck itself.
   */
  private Provider<HistoryRepository> mapperProvider;

  private Provider<AppPreferences> prefsProvider;

  /**
   * Cached CustomerRepository. Its first get() resolves the HistoryRepository, the AppPreferences
   * from the parent context and both customer mappers. Later calls return that one instance to all
   * eight objects ConsentManager is built from.
   */
  private Provider<CustomerRepository> networkProvider;

  /**
   * Cached BasketApi; every BasketFacade made by provideHttpHelper wraps this same instance.
   */
  private Provider<BasketApi> storeProvider;

  private Provider<OrderMenuState> analyticsProvider;

  /**
   * Cached ListOrderMenuStore built over the one cached OrderMenuState; every use case that takes
   * it shares this single store instance.
   */
  private Provider<ListOrderMenuStore> dispatcherProvider;

  /**
   * Parent component; the provide and inject methods query it at injection time, not during
   * initialize.
   */
  private final CommonComponent component;

  /**
   * Reads the parent's featureSubscriberOnIO and featureObserverOn afresh and takes the shared
   * ListOrderMenuStore. The use case is new per call; the store is not.
   */
  private OrderCheckUseCase provideAccountStore() {
    return new OrderCheckUseCase(checkNotNull(component.featureSubscriberOnIO(),
        "Cannot return null from a non-@Nullable component method"),
        checkNotNull(component.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"), dispatcherProvider.get());
  }

  private LastOrderDetailUseCase provideTradeStore() {
    return new LastOrderDetailUseCase(checkNotNull(component.featureSubscriberOnIO(),
        "Cannot return null from a non-@Nullable component method"),
        checkNotNull(component.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"), dispatcherProvider.get());
  }

  private AccountListLoader provideQuoteStore() {
    return new AccountListLoader(checkNotNull(component.featureSubscriberOnIO(),
        "Cannot return null from a non-@Nullable component method"),
        checkNotNull(component.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"), dispatcherProvider.get());
  }

  private ContactListLoader provideOrderStore() {
    return new ContactListLoader(checkNotNull(component.featureSubscriberOnIO(),
        "Cannot return null from a non-@Nullable component method"),
        checkNotNull(component.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"), dispatcherProvider.get());
  }

  private EventListLoader provideChartStore() {
    return new EventListLoader(checkNotNull(component.featureSubscriberOnIO(),
        "Cannot return null from a non-@Nullable component method"),
        checkNotNull(component.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"), dispatcherProvider.get());
  }

  /**
   * Unlike the store-based use cases above, this one gets a freshly built BasketOrderingRepository
   * from provideRequestFactory, so it shares no repository with its siblings.
   */
  private StatusLoader provideWatchlistStore() {
    return new StatusLoader(checkNotNull(component.featureSubscriberOnIO(),
        "Cannot return null from a non-@Nullable component method"),
        checkNotNull(component.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"), provideRequestFactory());
  }

  private ItemActionUseCase provideNewsStore() {
    return new ItemActionUseCase(checkNotNull(component.featureSubscriberOnIO(),
        "Cannot return null from a non-@Nullable component method"),
        checkNotNull(component.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"), provideRequestFactory());
  }

  private ServiceActionUseCase provideAlertStore() {
    return new ServiceActionUseCase(checkNotNull(component.featureSubscriberOnIO(),
        "Cannot return null from a non-@Nullable component method"),
        checkNotNull(component.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"), provideRequestFactory());
  }

  /**
   * Sits on the cached CustomerRepository; it is one of the eight ConsentManager inputs.
   */
  private PhoneRepository provideProfileStore() {
    return new PhoneRepository(checkNotNull(component.featureSubscriberOnIO(),
        "Cannot return null from a non-@Nullable component method"),
        checkNotNull(component.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"), networkProvider.get());
  }

  /**
   * Reads the shared SettingRepository; ConsentCoordinator pairs it with the ConsentListInteractor
   * from provideCacheWriter.
   */
  private ConsentInfoInteractor provideCacheHelper() {
    return new ConsentInfoInteractor(checkNotNull(component.featureSubscriberOnIO(),
        "Cannot return null from a non-@Nullable component method"),
        checkNotNull(component.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"), schedulerProvider.get());
  }

  /**
   * The arguments follow ConsentManager's constructor order: report, preferences, time, session,
   * token, email, phone and account repositories. All eight sit on the one cached
   * CustomerRepository, so building this may trigger networkProvider's first resolution.
   */
  private ConsentManager provideSettingsHelper() {
    return new ConsentManager(provideInventory(), provideAppStore(), provideLogger(), provideDeviceStore(), provideTracker(), provideBundleStore(), provideProfileStore(), provideFlagStore());
  }

  private ListActionUseCase provideAuthStore() {
    return new ListActionUseCase(checkNotNull(component.featureSubscriberOnIO(),
        "Cannot return null from a non-@Nullable component method"),
        checkNotNull(component.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"), provideRequestFactory());
  }

  /**
   * Another wrapper around the shared CustomerRepository with the parent's two values; it is new
   * on each ConsentManager build.
   */
  private SessionRepository provideDeviceStore() {
    return new SessionRepository(checkNotNull(component.featureSubscriberOnIO(),
        "Cannot return null from a non-@Nullable component method"),
        checkNotNull(component.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"), networkProvider.get());
  }

  private PreferencesRepository provideAppStore() {
    return new PreferencesRepository(checkNotNull(component.featureSubscriberOnIO(),
        "Cannot return null from a non-@Nullable component method"),
        checkNotNull(component.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"), networkProvider.get());
  }

  /**
   * Uses the shared store like the other order-menu use cases; the constructor arguments are the
   * same three in the same order.
   */
  private OrderMenuFlagUseCase provideTokenStore() {
    return new OrderMenuFlagUseCase(checkNotNull(component.featureSubscriberOnIO(),
        "Cannot return null from a non-@Nullable component method"),
        checkNotNull(component.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"), dispatcherProvider.get());
  }

  private OrderMenuQueryUseCase provideUserStore() {
    return new OrderMenuQueryUseCase(checkNotNull(component.featureSubscriberOnIO(),
        "Cannot return null from a non-@Nullable component method"),
        checkNotNull(component.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"), dispatcherProvider.get());
  }

  private OrderMenuCheckUseCase provideSessionStore() {
    return new OrderMenuCheckUseCase(checkNotNull(component.featureSubscriberOnIO(),
        "Cannot return null from a non-@Nullable component method"),
        checkNotNull(component.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"), dispatcherProvider.get());
  }

  private OrderMenuFetchUseCase provideOrderMenuFetchUseCase() {
    return new OrderMenuFetchUseCase(checkNotNull(component.featureSubscriberOnIO(),
        "Cannot return null from a non-@Nullable component method"),
        checkNotNull(component.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"), dispatcherProvider.get());
  }

  private OrderFlagUseCase provideLocaleStore() {
    return new OrderFlagUseCase(checkNotNull(component.featureSubscriberOnIO(),
        "Cannot return null from a non-@Nullable component method"),
        checkNotNull(component.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"), dispatcherProvider.get());
  }

  private SetLastOrderServiceUseCase provideThemeStore() {
    return new SetLastOrderServiceUseCase(checkNotNull(component.featureSubscriberOnIO(),
        "Cannot return null from a non-@Nullable component method"),
        checkNotNull(component.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"), dispatcherProvider.get());
  }

  private FlagLoader provideRegionStore() {
    return new FlagLoader(checkNotNull(component.featureSubscriberOnIO(),
        "Cannot return null from a non-@Nullable component method"),
        checkNotNull(component.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"), dispatcherProvider.get());
  }

  /**
   * Java's left-to-right evaluation builds the list interactor before the info interactor. Both
   * are new objects over the same cached SettingRepository.
   */
  private ConsentCoordinator provideErrorHandler() {
    return new ConsentCoordinator(provideCacheWriter(), provideCacheHelper());
  }

  /**
   * Root of the fragment's graph. Each call assembles a new SettingsPresenter with a new
   * ConsentCoordinator, ConsentManager, BasketOrderingViewModel and ErrorMessageMapper, so
   * repeated injection never reuses a presenter; only the SingleCheck-held objects beneath are
   * shared.
   */
  private SettingsPresenter provideController() {
    return new SettingsPresenter(provideErrorHandler(), provideSettingsHelper(), new PaymentInfoMapper(), provideRouter(), provideErrorReporter());
  }

  private ConsentListInteractor provideCacheWriter() {
    return new ConsentListInteractor(checkNotNull(component.featureSubscriberOnIO(),
        "Cannot return null from a non-@Nullable component method"),
        checkNotNull(component.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"), schedulerProvider.get());
  }

  /**
   * Order matters: each provider must be assigned before the line that passes it on. For example,
   * repositoryProvider comes before apiProvider, apiProvider before schedulerProvider,
   * mapperProvider and prefsProvider before networkProvider, and analyticsProvider before
   * dispatcherProvider. Moving one later would hand a null provider to its consumer.
   */
  private void initialize(final SettingModule settingModule,
      final ServiceModule serviceModule, final CommonComponent commonComponent) {
    // Reads Retrofit from the parent on every get() without caching. The cached factories below call it
    // when they first build their value.
    this.threadProvider = new ThreadProvider(commonComponent);
    // SingleCheck keeps the first FeedbackApi it gets and returns it on later calls, so later
    // reads skip Retrofit and the module.
    this.repositoryProvider = SingleCheck.provider(RepositoryFactory.create(settingModule, threadProvider));
    this.apiProvider = SettingsRepositoryFactory.create(repositoryProvider);
    this.schedulerProvider = SingleCheck.provider(SchedulerFactory.create(settingModule, apiProvider, SettingEntityMapperFactory.create()));
    // Uses the same ThreadProvider as the FeedbackApi but has its own SingleCheck, so the
    // CacheClient is built and cached independently.
    this.cacheProvider = SingleCheck.provider(CacheFactory.create(settingModule, threadProvider));
    this.mapperProvider = HistoryRepositoryFactory.create(cacheProvider);
    this.contextProvider = new ContextProvider(commonComponent);
    this.prefsProvider = PreferencesFactory.create(contextProvider);
    // Needs mapperProvider and prefsProvider from the lines above. The two customer mapper
    // factories are created inline because nothing else here uses them.
    this.networkProvider = SingleCheck.provider(NetworkFactory.create(settingModule, mapperProvider, prefsProvider, CustomerProfileMapperFactory.create(), CustomerEmailValidationMapperFactory.create()));
    this.storeProvider = SingleCheck.provider(BasketApiFactory.create(serviceModule, threadProvider));
    this.analyticsProvider = SingleCheck.provider(OrderMenuStateFactory.create(serviceModule));
    // Takes analyticsProvider from the previous line, so the store is built over the same cached
    // OrderMenuState.
    this.dispatcherProvider = SingleCheck.provider(ListOrderMenuStoreFactory.create(serviceModule, analyticsProvider, OrderMenuMapperFactory.create()));
  }

  /**
   * Sets seven fields through TrackerDependenciesInjector. AppPreferences is made twice here, once
   * for setPreferencesHelper and once inside the ContentCardManager from provideIdentity, so the
   * two are separate instances.
   */
  private SettingActivity injectSettingActivity2(SettingActivity profileActivity) {
    TrackerDependenciesInjector.setAnalyticTracker(profileActivity, checkNotNull(component.dataSource(),
        "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setSessionPersistCache(profileActivity, checkNotNull(component.appConfig(),
        "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setPreferencesHelper(profileActivity, provideStorage());
    TrackerDependenciesInjector.setEncryptedSharedPreferenceHelper(profileActivity, provideClock());
    TrackerDependenciesInjector.setAppFlyerTracker(profileActivity, checkNotNull(component.localStore(),
        "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setBrazeManager(profileActivity, provideIdentity());
    TrackerDependenciesInjector.setCognitoUserPool(profileActivity, checkNotNull(component.cognitoUserPool(),
        "Cannot return null from a non-@Nullable component method"));
    return profileActivity;
  }

  /**
   * Fills six base fields first, then the presenter. A null from dataSource, context,
   * cognitoUserPool or appConfig throws before the presenter is built.
   */
  private SettingFragment injectFragment(SettingFragment settingsFragment) {
    BaseDependenciesInjector.setAnalyticTracker(settingsFragment, checkNotNull(component.dataSource(),
        "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setPreferencesHelper(settingsFragment, provideStorage());
    BaseDependenciesInjector.setEncryptedSharedPreferenceHelper(settingsFragment, provideClock());
    BaseDependenciesInjector.setCognitoUserPool(settingsFragment, checkNotNull(component.cognitoUserPool(),
        "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setSessionPersistCache(settingsFragment, checkNotNull(component.appConfig(),
        "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setBrazeManager(settingsFragment, provideIdentity());
    // Building the presenter can be the first use of the cached CustomerRepository,
    // SettingRepository, BasketApi and ListOrderMenuStore, so the parent's Retrofit and context
    // lookups behind them may first run during this call.
    SettingFragmentInjector.inject(settingsFragment, provideController());
    return settingsFragment;
  }

  /**
   * Entry point; the returned Builder must be given a CommonComponent before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * New facade per call around the shared cached BasketApi.
   */
  private BasketFacade provideHttpHelper() {
    return new BasketFacade(storeProvider.get());
  }

  /**
   * Gets its own new BasketOrderingRepository, like every use case built from
   * provideRequestFactory.
   */
  private DetailLoader provideCacheClient() {
    return new DetailLoader(checkNotNull(component.featureSubscriberOnIO(),
        "Cannot return null from a non-@Nullable component method"),
        checkNotNull(component.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"), provideRequestFactory());
  }

  /**
   * Passes 31 arguments in the view model's constructor order: sixteen use cases over the shared
   * ListOrderMenuStore, eleven over a repository each, and four objects made with new. Because
   * provideRequestFactory makes a new repository per call, one build creates eleven
   * BasketOrderingRepository and eleven BasketFacade objects, all over one BasketApi.
   */
  private BasketOrderingViewModel provideRouter() {
    return new BasketOrderingViewModel(provideNotifier(), provideOrderMenuFetchUseCase(), provideChartStore(), provideUserStore(), provideQuoteStore(), provideCodec(), provideSyncStore(), provideGateway(), provideLoader(), new BasketOrderMapper(), provideLinkOpener(), new MartOverlayResponse(), provideAuthStore(), provideWatchlistStore(), new MartConfirmMapper(), provideTokenStore(), provideTradeStore(), provideOrderStore(), provideSessionStore(), provideClientConfig(), provideThemeStore(), provideCacheClient(), new PaymentSummaryMapper(), provideMapper(), provideFeatureStore(), provideLocaleStore(), provideFeed(), provideRegionStore(), provideAccountStore(), provideAlertStore(), provideNewsStore());
  }

  private SummaryLoader provideFeatureStore() {
    return new SummaryLoader(checkNotNull(component.featureSubscriberOnIO(),
        "Cannot return null from a non-@Nullable component method"),
        checkNotNull(component.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"), provideRequestFactory());
  }

  private HistoryLoader provideLoader() {
    return new HistoryLoader(checkNotNull(component.featureSubscriberOnIO(),
        "Cannot return null from a non-@Nullable component method"),
        checkNotNull(component.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"), provideRequestFactory());
  }

  private TotalsLoader provideGateway() {
    return new TotalsLoader(checkNotNull(component.featureSubscriberOnIO(),
        "Cannot return null from a non-@Nullable component method"),
        checkNotNull(component.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"), provideRequestFactory());
  }

  /**
   * Used only as the first argument of the view model built in provideRouter.
   */
  private ItemQueryUseCase provideNotifier() {
    return new ItemQueryUseCase(checkNotNull(component.featureSubscriberOnIO(),
        "Cannot return null from a non-@Nullable component method"),
        checkNotNull(component.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"), provideRequestFactory());
  }

  /**
   * Not cached: every caller gets a new repository with five new mappers and a new BasketFacade;
   * only the BasketApi beneath is shared.
   */
  private BasketOrderingRepository provideRequestFactory() {
    return new BasketOrderingRepository(provideHttpHelper(), new BasketMapper(), new MartOrderConfirmMapper(), new BasketOrderingReviewMapper(), new DriverNoteMapper(), new BasketConfirmMapper());
  }

  private ServiceListUseCase provideSyncStore() {
    return new ServiceListUseCase(checkNotNull(component.featureSubscriberOnIO(),
        "Cannot return null from a non-@Nullable component method"),
        checkNotNull(component.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"), provideRequestFactory());
  }

  /**
   * Builds its own AppPreferences through provideStorage rather than reusing the one set on the
   * injected target.
   */
  private ContentCardManager provideIdentity() {
    return new ContentCardManager(checkNotNull(component.context(),
        "Cannot return null from a non-@Nullable component method"), provideStorage());
  }

  private FlagQueryUseCase provideMapper() {
    return new FlagQueryUseCase(checkNotNull(component.featureSubscriberOnIO(),
        "Cannot return null from a non-@Nullable component method"),
        checkNotNull(component.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"), dispatcherProvider.get());
  }

  private FlagNoArgUseCase provideCodec() {
    return new FlagNoArgUseCase(checkNotNull(component.featureSubscriberOnIO(),
        "Cannot return null from a non-@Nullable component method"),
        checkNotNull(component.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"), dispatcherProvider.get());
  }

  /**
   * Each call makes a new SecureTokenStore from the parent context; no instance is kept.
   */
  private SecureTokenStore provideClock() {
    return new SecureTokenStore(checkNotNull(component.context(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * New AppPreferences per call, separate from whatever prefsProvider supplies to NetworkFactory.
   */
  private AppPreferences provideStorage() {
    return new AppPreferences(checkNotNull(component.context(),
        "Cannot return null from a non-@Nullable component method"));
  }

  private AccountRepository provideFlagStore() {
    return new AccountRepository(checkNotNull(component.featureSubscriberOnIO(),
        "Cannot return null from a non-@Nullable component method"),
        checkNotNull(component.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"), networkProvider.get());
  }

  /**
   * Unlike its neighbours, takes only the CustomerRepository, without featureSubscriberOnIO and
   * featureObserverOn.
   */
  private TimeProvider provideLogger() {
    return new TimeProvider(networkProvider.get());
  }

  private TokenFactory provideTracker() {
    return new TokenFactory(checkNotNull(component.featureSubscriberOnIO(),
        "Cannot return null from a non-@Nullable component method"),
        checkNotNull(component.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"), networkProvider.get());
  }

  private RequestQueryUseCase provideLinkOpener() {
    return new RequestQueryUseCase(checkNotNull(component.featureSubscriberOnIO(),
        "Cannot return null from a non-@Nullable component method"),
        checkNotNull(component.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"), provideRequestFactory());
  }

  /**
   * Reads the parent's resources when built; provideController is its only caller.
   */
  private ErrorMessageMapper provideErrorReporter() {
    return new ErrorMessageMapper(checkNotNull(component.resources(),
        "Cannot return null from a non-@Nullable component method"));
  }

  private ReportRepository provideInventory() {
    return new ReportRepository(checkNotNull(component.featureSubscriberOnIO(),
        "Cannot return null from a non-@Nullable component method"),
        checkNotNull(component.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"), networkProvider.get());
  }

  private EmailRepository provideBundleStore() {
    return new EmailRepository(checkNotNull(component.featureSubscriberOnIO(),
        "Cannot return null from a non-@Nullable component method"),
        checkNotNull(component.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"), networkProvider.get());
  }

  /**
   * Shares the cached store; new per router build, like the other flag use cases.
   */
  private FlagCheckUseCase provideFeed() {
    return new FlagCheckUseCase(checkNotNull(component.featureSubscriberOnIO(),
        "Cannot return null from a non-@Nullable component method"),
        checkNotNull(component.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"), dispatcherProvider.get());
  }

  private LastOrderIdUseCase provideClientConfig() {
    return new LastOrderIdUseCase(checkNotNull(component.featureSubscriberOnIO(),
        "Cannot return null from a non-@Nullable component method"),
        checkNotNull(component.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"), dispatcherProvider.get());
  }

  /**
   * Stores the parent before initialize runs. initialize uses the argument, while the provide and
   * inject methods read the field later. It is reached only through Builder.build().
   */
  private SettingComponent(SettingModule settingModule,
      ServiceModule serviceModule, CommonComponent commonComponent) {
    this.component = commonComponent;
    initialize(settingModule, serviceModule, commonComponent);
  }

  @Override
  public void injectSettingView(SettingFragment settingsFragment) {
    // Delegates; the returned fragment is discarded because injection changes it in place.
    injectFragment(settingsFragment);
  }

  @Override
  public void injectSettingActivity(SettingActivity profileActivity) {
    injectSettingActivity2(profileActivity);
  }

  /**
   * Collects the modules and the parent: component holds the SettingModule, module holds the
   * ServiceModule and appComponent holds the CommonComponent.
   */
  public static final class Builder {
    private SettingModule component;

    private ServiceModule module;

    private CommonComponent appComponent;

    private Builder() {
    }

    /**
     * Missing modules are replaced with new default instances. A missing CommonComponent makes
     * checkBuilderRequirement throw IllegalStateException, so no component is built without a
     * parent. For example, builder().setComponent(c).build() yields a component with a new
     * SettingModule and a new ServiceModule.
     */
    public SettingComponent2 build() {
      if (component == null) {
        this.component = new SettingModule();
      }
      if (module == null) {
        this.module = new ServiceModule();
      }
      checkBuilderRequirement(appComponent, CommonComponent.class);
      return new SettingComponent(component, module, appComponent);
    }

    /**
     * Rejects null at once with NullPointerException rather than at build(); returns this for
     * chaining.
     */
    public Builder setComponent(CommonComponent component) {
      this.appComponent = checkNotNull(component);
      return this;
    }
  }

  /**
   * Adapts the parent's sessionFactory() into a Provider without caching, so each get() calls the
   * parent again and throws NullPointerException if it returns null.
   */
  private static class ThreadProvider implements Provider<Retrofit> {
    private final CommonComponent component;

    ThreadProvider(CommonComponent component) {
      this.component = component;
    }

    @Override
    public Retrofit get() {
      return checkNotNull(component.sessionFactory(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same uncached adapter for the parent's context(); PreferencesFactory is its only consumer
   * here.
   */
  private static class ContextProvider implements Provider<Context> {
    private final CommonComponent component;

    ContextProvider(CommonComponent component) {
      this.component = component;
    }

    @Override
    public Context get() {
      return checkNotNull(component.context(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
