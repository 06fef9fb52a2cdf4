/*
 * Wires the coin wallet object graph and injects it into two activities and two fragments. build()
 * requires a CommonComponent and always creates new CoinModule and OrderModule instances, since
 * the Builder has no setters for them; the constructor then assigns every Provider field once in
 * initialize. Values taken from CommonComponent are re-read on each get() through small nested
 * Provider classes that throw on null. The fragments receive an AppViewModelFactory mapping
 * TransactionHistoryViewModel and CoinOrderViewModel to their providers, and all four inject
 * methods set the same base dependencies, building fresh preference, token store and content card
 * objects on every call.
 */
package app.wallet.di;

import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;

import javax.inject.Provider;

import app.basket.confirm.BasketConfirmUseCase;
import app.basket.BasketConfirmUseCaseFactory;

import app.coin2.CoinRepositoryImpl;
import app.coin.CoinRepositoryImplFactory;

import app.coin.api.WalletApi;

import app.coin.di.CoinApiFactory;
import app.coin.di.CoinModule;
import app.coin.di.CoinRepositoryModuleFactory;

import app.coin.mapper.EntityMappers;
import app.coin.mapper.EntityMappersFactory;

import app.coin.usecase.ItemByIdUseCase;
import app.coin.usecase.ItemByIdUseCaseFactory;
import app.coin.usecase.LoadAllItemsUseCase;
import app.coin.usecase.LoadAllItemsUseCaseFactory;
import app.coin.usecase.TransactionUseCase;
import app.coin.usecase.TransactionUseCaseFactory;

import app.coin.controller.WalletTransactionViewModel;
import app.coin.viewmodel.WalletTransactionViewModelFactory;

import app.coin2.CoinRepository;
import app.coin2.CoinRepositoryFactory;

import app.consent.mapping.ConsentAccountMapperFactory;
import app.consent.mapping.ConsentAddressMapperFactory;
import app.consent.mapping.ConsentOrderMapperFactory;
import app.consent.mapping.ConsentPaymentMapperFactory;
import app.consent.mapping.ConsentSettingsMapperFactory;
import app.consent.mapping.OptionData;

import app.contentcards.ContentCardManager;

import app.di3.CommonComponent;

import app.errors.factories.ResourceErrorFactory;

import app.util3.DateFormatter;
import app.util3.ResourcesFactory;

import app.mart.MartOrderMapperFactory;

import app.ordering.api2.OrderingApi;

import app.order5.OrderModule;
import app.order.di.OrderRepositoryFactory;
import app.order.di.OrderingApiFactory;

import app.order.api.OrderApiFacade;
import app.order.facade.OrderApiFacadeFactory;

import app.order.repository.ApiGateway;
import app.order.repository.OrderRepositoryImpl;
import app.order.repository.OrderRepositoryImplFactory;

import app.ordering.controller.OrderViewModel;
import app.order.viewmodel.OrderViewModelFactory;

import app.ordering.OrderingDisplayFactory;
import app.ordering.OrderingProcessFactory;

import feature.orderlookup.OrderLookupViewModel;
import app.orderlookup.OrderLookupViewModelFactory;

import app.feature3.LoadDetailsUseCase;
import app.feature3.LoadDetailsUseCaseFactory;
import app.feature3.LoadHistoryUseCase;
import app.feature3.LoadHistoryUseCaseFactory;
import app.feature3.LoadOrderUseCase;
import app.feature3.LoadOrderUseCaseFactory;
import app.feature3.LoadProfileUseCase;
import app.feature3.LoadProfileUseCaseFactory;
import app.feature3.LoadStatusUseCase;
import app.feature3.LoadStatusUseCaseFactory;
import app.feature3.LoadSummaryUseCase;
import app.feature3.LoadSummaryUseCaseFactory;
import app.feature3.OrderStatusPresenter;
import app.feature3.OrderStatusPresenterFactory;

import app.common.prefs.AppPreferences;
import app.preferences.AppPreferencesFactory;
import app.common.prefs.SecureTokenStore;

import app.feature.request.RequestUseCase;
import app.request.RequestUseCaseFactory;

import app.rx.scheduler.SchedulerHolder;

import app.amount.domain.DefaultStoreFactory;

import app.taxinvoice.TaxInvoiceMapperFactory;
import app.taxinvoice.TaxInvoiceRequestFactory;

import app.viewmodel.AppViewModelFactory;

import app.transaction.mapper.CoinTransactionMapper;
import app.transaction.mapper.TripleArgFactory;

import app.coin.landing.CoinLandingFragment;
import app.wallet.ui.CoinLandingFragmentMembers;
import app.coin.landing.CoinTransactionFragment;
import app.wallet.ui.CoinTransactionFragmentMembers;

import coin.CoinOrderViewModel;
import app.wallet.viewmodel.CoinOrderViewModelFactory;
import coin.TransactionHistoryViewModel;
import app.wallet.viewmodel.TransactionHistoryViewModelFactory;

import retrofit2.Retrofit;

import th.co.selrira.common.base.BaseDependenciesInjector;
import th.co.selrira.common.base.BaseFragmentDependenciesInjector;
import th.co.selrira.common.errors.ErrorMessageMapper;
import th.co.selrira.features.coin.activity.MyCoinWalletActivity;
import th.co.selrira.features.coin.activity.MyCoinWalletTransactionDetailActivity;

import app.transaction.data.TransactionEntityMapperFactory;
import app.transaction.data.TransactionHistoryResponseMapper;
import app.transaction.data.TransactionHistoryResponseMapperFactory;

public final class CoinWalletComponent implements MyCoinWalletComponent {
  /**
   * Builds an OrderRepositoryImpl from the OrderApiFacade provider and the mapper factories
   * without caching; only the RequestUseCase provider in initialize reads it.
   */
  private Provider<OrderRepositoryImpl> presenterFactory;

  /**
   * Provides CoinOrderViewModel, one of the two entries in viewModelProviders; it depends on
   * walletStateFactory, so it is assigned last.
   */
  private Provider<CoinOrderViewModel> viewModelFactory;

  /**
   * Provides OrderViewModel from the order use cases built on walletConfig and presenterFactory;
   * read only by viewModelFactory.
   */
  private Provider<OrderViewModel> walletStateFactory;

  /**
   * WalletApi built from the CoinModule and the Retrofit provider, wrapped in SingleCheck so later
   * get() calls reuse the first instance.
   */
  private Provider<WalletApi> accountRepository;

  private Provider<Retrofit> userSession;

  /**
   * The app.coin2 CoinRepository, built from accountRepository without caching; both coinService
   * and coinSummaryService take it.
   */
  private Provider<CoinRepository> sessionRepository;

  private Provider<TransactionHistoryResponseMapper> networkClient;

  /**
   * EntityMappers combining DefaultStoreFactory, networkClient and a transaction entity mapper;
   * passed alongside sessionRepository to both coin repositories.
   */
  private Provider<EntityMappers> retrofitFactory;

  /**
   * Fully qualified because the simple name CoinRepository is imported from app.coin2; this
   * SingleCheck-cached instance from CoinModule is read only by coinListUseCase.
   */
  private Provider<app.coin.CoinRepository> coinService;

  private Provider<LoadAllItemsUseCase> coinListUseCase;

  /**
   * Uncached CoinRepositoryImpl over the same inputs as coinService; ItemByIdUseCase and
   * TransactionUseCase read it instead of coinService.
   */
  private Provider<CoinRepositoryImpl> coinSummaryService;

  private Provider<ItemByIdUseCase> coinDetailUseCase;

  private Provider<TransactionUseCase> coinChartUseCase;

  /**
   * WalletTransactionViewModel built from the three coin use cases; both exposed view models take
   * it as their first dependency.
   */
  private Provider<WalletTransactionViewModel> coinRepository;

  private Provider<Resources> resourcesProvider;

  /**
   * DateFormatter derived from Resources through ResourcesFactory.
   */
  private Provider<DateFormatter> timeFormatter;

  private Provider<Context> contextProvider;

  private Provider<AppPreferences> resourceHelper;

  /**
   * CoinTransactionMapper built from the DateFormatter, AppPreferences and Resources providers;
   * shared by both exposed view models.
   */
  private Provider<CoinTransactionMapper> walletNavigator;

  /**
   * ErrorMessageMapper built from Resources and passed to both exposed view models.
   */
  private Provider<ErrorMessageMapper> errorHandler;

  /**
   * Provides TransactionHistoryViewModel, the other entry in viewModelProviders.
   */
  private Provider<TransactionHistoryViewModel> walletViewModel;

  /**
   * OrderingApi from the OrderModule and the same Retrofit provider as the coin API, cached by
   * SingleCheck.
   */
  private Provider<OrderingApi> marketDataSource;

  private Provider<OrderApiFacade> marketDataRepository;

  /**
   * Cached ApiGateway shared by nine of the order use case, view model and presenter providers
   * built in initialize.
   */
  private Provider<ApiGateway> walletConfig;

  private Provider<LoadProfileUseCase> dashboardUseCase;

  private Provider<LoadHistoryUseCase> portfolioUseCase;

  private Provider<LoadOrderUseCase> transactionListUseCase;

  private Provider<LoadDetailsUseCase> transactionDetailUseCase;

  private Provider<OrderLookupViewModel> chartDataRepository;

  private Provider<BasketConfirmUseCase> quoteRepository;

  /**
   * SchedulerHolder taken from featureSubscriberOnIO(); every factory here that takes
   * SchedulerHolders receives this one first and secondaryAnalyticsLogger second.
   */
  private Provider<SchedulerHolder> analyticsLogger;

  /**
   * SchedulerHolder taken from featureObserverOn(), always passed right after analyticsLogger.
   */
  private Provider<SchedulerHolder> secondaryAnalyticsLogger;

  /**
   * Kept for the inject and create helpers, which read CommonComponent values directly rather than
   * through Provider fields.
   */
  private final CommonComponent dependencies;

  /**
   * Private, so instances come only from Builder.build(), which has already checked that
   * dependenciesParam is set.
   */
  private CoinWalletComponent(CoinModule dataModule, OrderModule viewModelModule,
      CommonComponent dependenciesParam) {
    this.dependencies = dependenciesParam;
    initialize(dataModule, viewModelModule, dependenciesParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final CoinModule dataModule, final OrderModule viewModelModule,
      final CommonComponent dependenciesParam) {
    // Assignment order matters: each factory captures the Provider objects it is given, so every
    // field must be assigned before a later line passes it on; for example, sessionRepository
    // needs accountRepository already set, and a field still null when captured would stay null
    // inside that factory.
    this.analyticsLogger = new AnalyticsLoggerProvider(dependenciesParam);
    this.secondaryAnalyticsLogger = new SecondaryAnalyticsLoggerProvider(dependenciesParam);
    this.userSession = new UserSessionProvider(dependenciesParam);
    this.accountRepository = SingleCheck.provider(CoinApiFactory.create(dataModule, userSession));
    this.sessionRepository = CoinRepositoryFactory.create(accountRepository);
    // TransactionEntityMapperFactory.create() is called twice, once for the response mapper and
    // once as the third argument of EntityMappers.
    this.networkClient = TransactionHistoryResponseMapperFactory.create(TransactionEntityMapperFactory.create());
    this.retrofitFactory = EntityMappersFactory.create(DefaultStoreFactory.getInstance(), networkClient, TransactionEntityMapperFactory.create());
    this.coinService = SingleCheck.provider(CoinRepositoryModuleFactory.create(dataModule, sessionRepository, retrofitFactory));
    this.coinListUseCase = LoadAllItemsUseCaseFactory.create(analyticsLogger, secondaryAnalyticsLogger, coinService);
    this.coinSummaryService = CoinRepositoryImplFactory.create(sessionRepository, retrofitFactory);
    this.coinDetailUseCase = ItemByIdUseCaseFactory.create(analyticsLogger, secondaryAnalyticsLogger, coinSummaryService);
    this.coinChartUseCase = TransactionUseCaseFactory.create(analyticsLogger, secondaryAnalyticsLogger, coinSummaryService);
    this.coinRepository = WalletTransactionViewModelFactory.create(coinListUseCase, coinDetailUseCase, coinChartUseCase);
    // Resources and Context come straight from CommonComponent; the formatter, preferences,
    // transaction mapper and error mapper below derive from them.
    this.resourcesProvider = new ResourcesProvider(dependenciesParam);
    this.timeFormatter = ResourcesFactory.create(resourcesProvider);
    this.contextProvider = new ContextProvider(dependenciesParam);
    this.resourceHelper = AppPreferencesFactory.create(contextProvider);
    this.walletNavigator = TripleArgFactory.create(timeFormatter, resourceHelper, resourcesProvider);
    this.errorHandler = ResourceErrorFactory.create(resourcesProvider);
    this.walletViewModel = TransactionHistoryViewModelFactory.create(coinRepository, walletNavigator, errorHandler);
    this.marketDataSource = SingleCheck.provider(OrderingApiFactory.create(viewModelModule, userSession));
    this.marketDataRepository = OrderApiFacadeFactory.create(marketDataSource);
    // The ApiGateway is built from the OrderModule, the facade and nine mapper or display
    // factories, then wrapped in SingleCheck so every provider that reads walletConfig reuses one
    // instance.
    this.walletConfig = SingleCheck.provider(OrderRepositoryFactory.create(viewModelModule, marketDataRepository, ConsentPaymentMapperFactory.create(), OrderingDisplayFactory.create(), ConsentSettingsMapperFactory.create(), ConsentAddressMapperFactory.create(), MartOrderMapperFactory.create(), ConsentAccountMapperFactory.create(), OptionData.create(), ConsentOrderMapperFactory.create(), TaxInvoiceMapperFactory.create()));
    this.dashboardUseCase = LoadProfileUseCaseFactory.create(analyticsLogger, secondaryAnalyticsLogger, walletConfig);
    this.portfolioUseCase = LoadHistoryUseCaseFactory.create(analyticsLogger, secondaryAnalyticsLogger, walletConfig);
    this.transactionListUseCase = LoadOrderUseCaseFactory.create(analyticsLogger, secondaryAnalyticsLogger, walletConfig);
    this.transactionDetailUseCase = LoadDetailsUseCaseFactory.create(analyticsLogger, secondaryAnalyticsLogger, walletConfig);
    this.chartDataRepository = OrderLookupViewModelFactory.create(analyticsLogger, secondaryAnalyticsLogger, walletConfig);
    this.quoteRepository = BasketConfirmUseCaseFactory.create(analyticsLogger, secondaryAnalyticsLogger, walletConfig);
    // Unlike walletConfig, this OrderRepositoryImpl provider is not cached, and only the
    // RequestUseCase provider on the next line reads it.
    this.presenterFactory = OrderRepositoryImplFactory.create(marketDataRepository, OrderingDisplayFactory.create(), ConsentSettingsMapperFactory.create(), ConsentAddressMapperFactory.create(), MartOrderMapperFactory.create(), OptionData.create(), ConsentAccountMapperFactory.create(), ConsentPaymentMapperFactory.create(), ConsentOrderMapperFactory.create(), TaxInvoiceMapperFactory.create());
    // These four providers stay local because only walletStateFactory uses them.
    Provider<RequestUseCase> holdingsUseCaseProvider = RequestUseCaseFactory.create(analyticsLogger, secondaryAnalyticsLogger, presenterFactory);
    Provider<LoadStatusUseCase> balanceUseCaseProvider = LoadStatusUseCaseFactory.create(analyticsLogger, secondaryAnalyticsLogger, walletConfig);
    Provider<LoadSummaryUseCase> positionUseCaseProvider = LoadSummaryUseCaseFactory.create(analyticsLogger, secondaryAnalyticsLogger, walletConfig);
    Provider<OrderStatusPresenter> orderUseCaseProvider = OrderStatusPresenterFactory.create(analyticsLogger, secondaryAnalyticsLogger, walletConfig);
    // OrderViewModel takes the order providers above plus new OrderingProcess and
    // TaxInvoiceRequest factories.
    this.walletStateFactory = OrderViewModelFactory.create(dashboardUseCase, OrderingProcessFactory.create(), portfolioUseCase, transactionListUseCase, transactionDetailUseCase, chartDataRepository, quoteRepository, holdingsUseCaseProvider, balanceUseCaseProvider, positionUseCaseProvider, orderUseCaseProvider, TaxInvoiceRequestFactory.create());
    // Must come after walletStateFactory, coinRepository, walletNavigator and errorHandler are
    // assigned, because it captures all four.
    this.viewModelFactory = CoinOrderViewModelFactory.create(coinRepository, walletStateFactory, walletNavigator, errorHandler);
  }

  /**
   * Builds a new AppViewModelFactory on each call, so each injected fragment gets its own factory
   * backed by the same view model providers.
   */
  private AppViewModelFactory createViewModelFactory() {
    return new AppViewModelFactory(viewModelProviders());
  }

  /**
   * Creates a new ContentCardManager per call from the CommonComponent context and a freshly built
   * AppPreferences; a null context throws NullPointerException with the given message.
   */
  private ContentCardManager createContentCardManager() {
    return new ContentCardManager(Preconditions.checkNotNull(dependencies.context(), "Cannot return null from a non-@Nullable component method"), createStringResolver());
  }

  /**
   * Creates a new SecureTokenStore from the context on each call.
   */
  private SecureTokenStore createResourceHelper() {
    return new SecureTokenStore(Preconditions.checkNotNull(dependencies.context(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Creates a new AppPreferences from the context on each call; used for the preferences helper
   * and inside createContentCardManager.
   */
  private AppPreferences createStringResolver() {
    return new AppPreferences(Preconditions.checkNotNull(dependencies.context(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds a new map on each call with exactly two entries, TransactionHistoryViewModel to
   * walletViewModel and CoinOrderViewModel to viewModelFactory; the raw Provider casts let the
   * typed providers sit in a Provider<ViewModel> map, and ImmutableMap.of throws on a duplicate
   * key or null value.
   */
  @SuppressWarnings("unchecked")
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders(
      ) {
    return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(TransactionHistoryViewModel.class, (Provider) walletViewModel, CoinOrderViewModel.class, (Provider) viewModelFactory);
  }

  /**
   * Sets seven base activity dependencies; each value read from CommonComponent is null-checked
   * here, so a missing one fails at injection with NullPointerException rather than on later use.
   * Returns the same instance.
   */
  private MyCoinWalletActivity injectCoinWalletMembers(MyCoinWalletActivity instance) {
    BaseDependenciesInjector.setAnalyticTracker(instance, Preconditions.checkNotNull(dependencies.dataSource(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setSessionPersistCache(instance, Preconditions.checkNotNull(dependencies.appConfig(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setPreferencesHelper(instance, createStringResolver());
    BaseDependenciesInjector.setEncryptedSharedPreferenceHelper(instance, createResourceHelper());
    BaseDependenciesInjector.setAppFlyerTracker(instance, Preconditions.checkNotNull(dependencies.localStore(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setBrazeManager(instance, createContentCardManager());
    BaseDependenciesInjector.setCognitoUserPool(instance, Preconditions.checkNotNull(dependencies.cognitoUserPool(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets six base fragment dependencies, then the location client and a new AppViewModelFactory;
   * unlike the activities, no tracker from localStore() is set.
   */
  private CoinLandingFragment injectCoinWalletFragmentMembers(CoinLandingFragment instance) {
    BaseFragmentDependenciesInjector.setAnalyticTracker(instance, Preconditions.checkNotNull(dependencies.dataSource(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentDependenciesInjector.setPreferencesHelper(instance, createStringResolver());
    BaseFragmentDependenciesInjector.setEncryptedSharedPreferenceHelper(instance, createResourceHelper());
    BaseFragmentDependenciesInjector.setCognitoUserPool(instance, Preconditions.checkNotNull(dependencies.cognitoUserPool(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentDependenciesInjector.setSessionPersistCache(instance, Preconditions.checkNotNull(dependencies.appConfig(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentDependenciesInjector.setBrazeManager(instance, createContentCardManager());
    CoinLandingFragmentMembers.injectFusedLocationClient(instance, Preconditions.checkNotNull(dependencies.fusedLocationClient(), "Cannot return null from a non-@Nullable component method"));
    CoinLandingFragmentMembers.injectFactory(instance, createViewModelFactory());
    return instance;
  }

  /**
   * Makes the same seven setter calls, in the same order, as injectCoinWalletMembers.
   */
  private MyCoinWalletTransactionDetailActivity injectTransactionDetailMembers(
      MyCoinWalletTransactionDetailActivity instance) {
    BaseDependenciesInjector.setAnalyticTracker(instance, Preconditions.checkNotNull(dependencies.dataSource(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setSessionPersistCache(instance, Preconditions.checkNotNull(dependencies.appConfig(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setPreferencesHelper(instance, createStringResolver());
    BaseDependenciesInjector.setEncryptedSharedPreferenceHelper(instance, createResourceHelper());
    BaseDependenciesInjector.setAppFlyerTracker(instance, Preconditions.checkNotNull(dependencies.localStore(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setBrazeManager(instance, createContentCardManager());
    BaseDependenciesInjector.setCognitoUserPool(instance, Preconditions.checkNotNull(dependencies.cognitoUserPool(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Mirrors the landing fragment injection except that no location client is set.
   */
  private CoinTransactionFragment injectTransactionDetailFragmentMembers(
      CoinTransactionFragment instance) {
    BaseFragmentDependenciesInjector.setAnalyticTracker(instance, Preconditions.checkNotNull(dependencies.dataSource(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentDependenciesInjector.setPreferencesHelper(instance, createStringResolver());
    BaseFragmentDependenciesInjector.setEncryptedSharedPreferenceHelper(instance, createResourceHelper());
    BaseFragmentDependenciesInjector.setCognitoUserPool(instance, Preconditions.checkNotNull(dependencies.cognitoUserPool(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentDependenciesInjector.setSessionPersistCache(instance, Preconditions.checkNotNull(dependencies.appConfig(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentDependenciesInjector.setBrazeManager(instance, createContentCardManager());
    CoinTransactionFragmentMembers.injectFactory(instance, createViewModelFactory());
    return instance;
  }

  /**
   * The four public entry points delegate to the private inject methods and discard the instance
   * those return.
   */
  @Override
  public void injectCoinWalletActivity(MyCoinWalletActivity activity) {
    injectCoinWalletMembers(activity);
  }

  @Override
  public void injectCoinWalletTransactionDetailActivity(MyCoinWalletTransactionDetailActivity activity) {
    injectTransactionDetailMembers(activity);
  }

  @Override
  public void injectCoinWalletView(CoinLandingFragment view) {
    injectCoinWalletFragmentMembers(view);
  }

  @Override
  public void injectWalletDetailView(CoinTransactionFragment view) {
    injectTransactionDetailFragmentMembers(view);
  }

  /**
   * Only the CommonComponent can be set; the module fields stay null until build() fills them.
   */
  public static final class Builder {
    private CoinModule dataModule;

    private OrderModule viewModelModule;

    private CommonComponent dependencies;

    private Builder() {
    }

    /**
     * checkBuilderRequirement throws IllegalStateException when setDependencies was never called.
     */
    public MyCoinWalletComponent build() {
      if (dataModule == null) {
        this.dataModule = new CoinModule();
      }
      if (viewModelModule == null) {
        this.viewModelModule = new OrderModule();
      }
      Preconditions.checkBuilderRequirement(dependencies, CommonComponent.class);
      return new CoinWalletComponent(dataModule, viewModelModule, dependencies);
    }

    /**
     * Rejects null immediately, so a null dependency fails here rather than at build().
     */
    public Builder setDependencies(CommonComponent dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }

  /**
   * Re-reads featureSubscriberOnIO() on every get() instead of caching it; a null result throws
   * NullPointerException.
   */
  private static class AnalyticsLoggerProvider implements Provider<SchedulerHolder> {
    private final CommonComponent dependencies;

    AnalyticsLoggerProvider(CommonComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public SchedulerHolder get() {
      return Preconditions.checkNotNull(dependencies.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Works like AnalyticsLoggerProvider but reads featureObserverOn().
   */
  private static class SecondaryAnalyticsLoggerProvider implements Provider<SchedulerHolder> {
    private final CommonComponent dependencies;

    SecondaryAnalyticsLoggerProvider(CommonComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public SchedulerHolder get() {
      return Preconditions.checkNotNull(dependencies.featureObserverOn(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the Retrofit from dependencies.retrofit() on each get(). Its only consumers here are
   * wrapped in SingleCheck.
   */
  private static class UserSessionProvider implements Provider<Retrofit> {
    private final CommonComponent dependencies;

    UserSessionProvider(CommonComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(dependencies.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Resources source for the DateFormatter, CoinTransactionMapper and ErrorMessageMapper
   * providers, re-read on every get().
   */
  private static class ResourcesProvider implements Provider<Resources> {
    private final CommonComponent dependencies;

    ResourcesProvider(CommonComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Resources get() {
      return Preconditions.checkNotNull(dependencies.resources(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Context source for the AppPreferences provider; the create helpers call dependencies.context()
   * directly instead.
   */
  private static class ContextProvider implements Provider<Context> {
    private final CommonComponent dependencies;

    ContextProvider(CommonComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(dependencies.context(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
