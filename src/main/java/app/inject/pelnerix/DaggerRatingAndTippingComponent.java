/*
 * Wires the rating-and-tipping screens: a component built from two modules and a CommonComponent
 * fills fragments and activities with their dependencies. At construction, initializeComponent
 * links two provider chains that both start from the CommonComponent's ApiClient. One chain runs
 * through TippingApi and a single RatingTippingRepository to the tipping use cases and the
 * TipPaymentViewModel, TipDetailViewModel and TippingViewModel providers. The other runs through
 * PaymentMethodApi and a single PaymentRepository to six use cases and the PaymentMethodViewModel
 * provider. Those four view-model providers sit in a class-keyed map behind the
 * AppViewModelFactory given to four fragments, while presenters and helpers such as AppPreferences
 * are built fresh by private methods on every inject call.
 */
package app.inject.pelnerix;

import app.basket.gateway.RemoteGateway;
import app.basket.gateway.RemoteGatewayFactory;
import app.basket.remote.PaymentMethodApi;
import app.common.prefs.AppPreferences;
import app.common.prefs.AppPreferencesFactory;
import app.common.prefs.SecureTokenStore;
import app.contentcards.ContentCardManager;
import app.di.factories.ManagerFactory;
import app.di.factories.PaymentMethodViewModel;
import app.di.factories.RepositoryFactory;
import app.di.factories.ServiceFactory;
import app.di.factories.TipDetailViewModel;
import app.di.factories.TipPaymentViewModel;
import app.di.factories.TippingViewModel;
import app.di.factories.ViewModelFactory;
import app.di.providers2.ProviderFactory;
import app.di3.CommonComponent;
import app.errors.factories.ResourceErrorFactory;
import app.facade.ServiceFacade;
import app.facade.ServiceFacadeFactory;
import app.feature5.DetailUseCase;
import app.feature5.DetailUseCaseFactory;
import app.feature5.HistoryUseCase;
import app.feature5.HistoryUseCaseFactory;
import app.feature5.ListUseCase;
import app.feature5.ListUseCaseFactory;
import app.feature5.QuoteUseCase;
import app.feature5.QuoteUseCaseFactory;
import app.feature5.SearchUseCase;
import app.feature5.SearchUseCaseFactory;
import app.feature5.SettingsUseCase;
import app.feature5.SettingsUseCaseFactory;
import app.mapper8.DisplayMapper;
import app.mapper8.DisplayMapperFactory;
import app.mapper8.DomainMapperFactory;
import app.mapper8.ResultMapperFactory;
import app.mapper8.SummaryMapperFactory;
import app.payment6.PaymentRepository;
import app.rating.RatingConfigMapper;
import app.rating.RatingConfigMapperFactory;
import app.rating.RiderRatingConfirmDisplayMapper;
import app.rating.RiderRatingConfirmDisplayMapperFactory;
import app.rating.RiderRatingConfirmMapperFactory;
import app.rating.TipReceiptMapper;
import app.rating.TipReceiptMapperFactory;
import app.rating.TippingConfirmDisplayMapper;
import app.rating.TippingConfirmDisplayMapperFactory;
import app.rating.TippingConfirmEntityMapperFactory;
import app.rating.TippingConfirmMapperFactory;
import app.rating.TippingConfirmRequestMapperFactory;
import app.rating.repository.RatingTippingRepository;
import rating3.PaymentSelectFragment;
import app.rating3.PaymentSelectFragmentMembersInjector;
import rating3.RatingPaymentFragment;
import app.rating3.RatingPaymentFragmentMembersInjector;
import rating3.RiderRatingFragment;
import app.rating3.RiderRatingFragmentMembersInjector;
import rating3.TipPaymentFragment;
import app.rating3.TipPaymentFragmentMembersInjector;
import rating3.TipReceiptFragment;
import app.rating3.TipReceiptFragmentMembersInjector;
import app.rider.feedback.FeedbackPresenter;
import app.rider.feedback.SharePresenter;
import app.rx.scheduler.SchedulerHolder;
import app.service.CreateServiceRequestUseCase;
import app.service.CreateServiceRequestUseCaseFactory;
import app.service.GetServiceDetailUseCase;
import app.service.GetServiceDetailUseCaseFactory;
import app.service.GetServiceListUseCase;
import app.service.GetServiceListUseCaseFactory;
import app.service.GetServiceStatusUseCase;
import app.service.GetServiceStatusUseCaseFactory;
import app.service.GetTipUseCase;
import app.service.GetTipUseCaseFactory;
import app.service.ProcessRequestUseCase;
import app.service.ProcessRequestUseCaseFactory;
import app.tipping.TippingUseCase;
import app.tipping.TippingUseCaseFactory;
import app.tipping.api.TippingApi;
import app.util3.DateFormatter;
import app.util3.ResourcesFactory;
import app.viewmodel.AppViewModelFactory;

import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;

import javax.inject.Provider;

import network.ApiClient;

import tipping.CacheFactory;

import th.co.selrira.common.base.BaseDependenciesInjector;
import th.co.selrira.common.base.TrackerDependenciesInjector;
import th.co.selrira.common.errors.ErrorMessageMapper;
import th.co.selrira.features.pelnerix.activity.RatingAgreementActivity;
import th.co.selrira.features.pelnerix.activity.RatingAndTippingActivity;
import th.co.selrira.features.pelnerix.activity.TipPaymentActivity;
import th.co.selrira.features.pelnerix.activity.TipPaymentProcessActivity;
import th.co.selrira.features.pelnerix.activity.TipReceiptActivity;

import ratingagreement.RatingAgreementActivityMembersInjector;

/**
 * Each instance holds its own provider graph: the fields below are assigned once, in
 * initializeComponent during construction, and are only read afterwards. The four providers
 * wrapped in SingleCheck keep one object per component instance, so two components built from the
 * same CommonComponent still get separate repositories and APIs.
 */
public final class DaggerRatingAndTippingComponent implements RatingAndTippingComponent {
  /**
   * Hands out the CommonComponent's ApiClient on every get; TippingApiFactory and
   * TipProviderFactory both build their APIs from it.
   */
  private Provider<ApiClient> userProvider;

  /**
   * Wrapped in SingleCheck, so the first get builds the TippingApi and later calls return that
   * same object.
   */
  private Provider<TippingApi> networkProvider;

  /**
   * Not wrapped in SingleCheck, so nothing here caches it; its only reader is the cached
   * stateProvider, so in practice it is asked once.
   */
  private Provider<ServiceFacade> retrofitProvider;

  /**
   * Wrapped in SingleCheck: every tipping use case, whether made by a provider below or by the
   * private builder methods, receives this one RatingTippingRepository.
   */
  private Provider<RatingTippingRepository> stateProvider;

  /**
   * Both this and contextProvider hold a SchedulerHolder: this one comes from
   * featureSubscriberOnIO and contextProvider from featureObserverOn. Every use case factory takes
   * them in that order, subscribe holder first.
   */
  private Provider<SchedulerHolder> resourcesProvider;

  private Provider<SchedulerHolder> contextProvider;

  /**
   * These five, with stringsProvider, are not cached here; whatever they build wraps the shared
   * repository from stateProvider.
   */
  private Provider<GetServiceDetailUseCase> repositoryProvider;

  private Provider<CreateServiceRequestUseCase> tipRepositoryProvider;

  private Provider<GetServiceStatusUseCase> ratingRepositoryProvider;

  private Provider<GetServiceListUseCase> agreementRepositoryProvider;

  private Provider<GetTipUseCase> paymentRepositoryProvider;

  /**
   * Reads the CommonComponent's Resources on each get; it feeds the DateFormatter, error mapper
   * and display mapper providers.
   */
  private Provider<Resources> resourcesHolder;

  private Provider<DateFormatter> preferencesProvider;

  private Provider<Context> appContextProvider;

  /**
   * Not wrapped in SingleCheck, so the TipReceiptMapper built through sessionProvider is not
   * handed a cached AppPreferences by this component.
   */
  private Provider<AppPreferences> dispatcherProvider;

  private Provider<TipReceiptMapper> sessionProvider;

  private Provider<ProcessRequestUseCase> stringsProvider;

  /**
   * Not cached here; the TipPaymentViewModel, TipDetailViewModel and TippingViewModel providers
   * all draw from it.
   */
  private Provider<TippingUseCase> errorProvider;

  /**
   * Error-message mapper built from Resources and passed to all four view-model providers.
   */
  private Provider<ErrorMessageMapper> errorFactoryProvider;

  private Provider<TipPaymentViewModel> receiptProvider;

  /**
   * Wrapped in SingleCheck, like routerProvider, so the payment-method chain shares one
   * PaymentMethodApi and one PaymentRepository per component.
   */
  private Provider<PaymentMethodApi> tipProvider;

  private Provider<RemoteGateway> ratingProvider;

  private Provider<PaymentRepository> routerProvider;

  /**
   * The six use case providers from here to paymentUseCase are not cached here, and all sit on the
   * cached PaymentRepository from routerProvider.
   */
  private Provider<SettingsUseCase> ratingStateProvider;

  private Provider<HistoryUseCase> tipStateProvider;

  private Provider<DetailUseCase> agreementUseCase;

  private Provider<ListUseCase> ratingUseCase;

  private Provider<QuoteUseCase> tipUseCase;

  private Provider<SearchUseCase> paymentUseCase;

  /**
   * This PaymentMethodViewModel is the app.di.providers2 type, a different class from the imported
   * app.di.factories one held by ratingViewModelProvider; it gathers the six use cases above.
   */
  private Provider<app.di.providers2.PaymentMethodViewModel> ratingFlowUseCase;

  /**
   * Display mapper built from Resources, used only by ratingViewModelProvider.
   */
  private Provider<DisplayMapper> tipAnalyticsModule;

  private Provider<PaymentMethodViewModel> ratingViewModelProvider;

  private Provider<TipDetailViewModel> tipViewModelProvider;

  private Provider<TippingViewModel> receiptViewModelProvider;

  /**
   * Read directly by the private builder methods and the inject methods; the nested Provider
   * classes hold their own reference to the same CommonComponent.
   */
  private final CommonComponent componentHolder;

  /**
   * Builds a TippingUseCase by hand with the same ten arguments, in the same order, as the
   * errorProvider factory in initializeComponent, so a change to the constructor must be made in
   * both places. Each call makes fresh use cases and mappers, yet all six use cases share the
   * repository from stateProvider. Example: one RiderRatingFragment injection creates six new use
   * cases, three new config or display mappers and one TipReceiptMapper, but no new repository.
   */
  private TippingUseCase newTippingUseCase() {
    return new TippingUseCase(
      ratingStateModule(),
      tipStateModule(),
      new RatingConfigMapper(),
      new RiderRatingConfirmDisplayMapper(),
      newRatingFlowRepositoryModule(),
      tipRepositoryModule(),
      new TippingConfirmDisplayMapper(),
      newRatingAgreementRepositoryModule(),
      receiptStateModule(),
      paymentStateModule());
  }

  /**
   * Builds a new presenter per call, with its own ErrorMessageMapper and TippingUseCase; only
   * RiderRatingFragment injection uses it.
   */
  private FeedbackPresenter newFeedbackPresenter() {
    return new FeedbackPresenter(errorHandlerModule(), newTippingUseCase());
  }

  /**
   * Needs only an ErrorMessageMapper; used when injecting RatingAgreementActivity.
   */
  private SharePresenter newSharePresenter() {
    return new SharePresenter(errorHandlerModule());
  }

  /**
   * Each use case builder here follows one pattern: the subscribe-on holder, the observe-on
   * holder, then the shared repository. Preconditions.checkNotNull throws a NullPointerException
   * with the given message if the CommonComponent returns null, so a misconfigured CommonComponent
   * fails during injection. This one is the first argument of TippingUseCase.
   */
  private GetServiceDetailUseCase ratingStateModule() {
    return new GetServiceDetailUseCase(
        Preconditions.checkNotNull(
            componentHolder.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            componentHolder.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"),
        stateProvider.get());
  }

  /**
   * Second argument of TippingUseCase, built the same way over the shared repository.
   */
  private CreateServiceRequestUseCase tipStateModule() {
    return new CreateServiceRequestUseCase(
        Preconditions.checkNotNull(
            componentHolder.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            componentHolder.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"),
        stateProvider.get());
  }

  /**
   * Tenth and last argument of TippingUseCase, with the same scheduler holders and repository as
   * the others.
   */
  private ProcessRequestUseCase paymentStateModule() {
    return new ProcessRequestUseCase(
        Preconditions.checkNotNull(
            componentHolder.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            componentHolder.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"),
        stateProvider.get());
  }

  /**
   * Pairs a new DateFormatter with a new AppPreferences; it is the ninth argument of
   * TippingUseCase.
   */
  private TipReceiptMapper receiptStateModule() {
    return new TipReceiptMapper(resourceModule(), networkModule());
  }

  /**
   * Sixth argument of TippingUseCase, a GetServiceListUseCase over the shared repository.
   */
  private GetServiceListUseCase tipRepositoryModule() {
    return new GetServiceListUseCase(
        Preconditions.checkNotNull(
            componentHolder.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            componentHolder.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"),
        stateProvider.get());
  }

  /**
   * Eighth argument of TippingUseCase, a GetTipUseCase over the shared repository.
   */
  private GetTipUseCase newRatingAgreementRepositoryModule() {
    return new GetTipUseCase(
        Preconditions.checkNotNull(
            componentHolder.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            componentHolder.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"),
        stateProvider.get());
  }

  /**
   * Fifth argument of TippingUseCase, a GetServiceStatusUseCase over the shared repository.
   */
  private GetServiceStatusUseCase newRatingFlowRepositoryModule() {
    return new GetServiceStatusUseCase(
        Preconditions.checkNotNull(
            componentHolder.featureSubscriberOnIO(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            componentHolder.featureObserverOn(),
            "Cannot return null from a non-@Nullable component method"),
        stateProvider.get());
  }

  /**
   * New mapper per call, built from the CommonComponent's Resources; both presenters use it.
   */
  private ErrorMessageMapper errorHandlerModule() {
    return new ErrorMessageMapper(Preconditions.checkNotNull(componentHolder.resources(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * New formatter per call, used only for the TipReceiptMapper.
   */
  private DateFormatter resourceModule() {
    return new DateFormatter(Preconditions.checkNotNull(componentHolder.resources(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * New AppPreferences per call: one inject call sets one as the preferences helper and builds
   * another inside analyticsModule, so the two are separate objects.
   */
  private AppPreferences networkModule() {
    return new AppPreferences(Preconditions.checkNotNull(componentHolder.context(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * New SecureTokenStore per call, set as the encrypted preferences helper on every fragment and
   * activity.
   */
  private SecureTokenStore navigationModule() {
    return new SecureTokenStore(Preconditions.checkNotNull(componentHolder.context(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built from the context and its own new AppPreferences, not the one passed to
   * setPreferencesHelper.
   */
  private ContentCardManager analyticsModule() {
    return new ContentCardManager(Preconditions.checkNotNull(componentHolder.context(), "Cannot return null from a non-@Nullable component method"), networkModule());
  }

  /**
   * A new factory per inject call wrapping the map below; the providers inside it are this
   * component's fields, so all such factories draw from the same graph.
   */
  private AppViewModelFactory viewModelFactory() {
    return new AppViewModelFactory(viewModelProviders());
  }

  /**
   * ImmutableMap.of holds exactly these four pairs; a repeated key would throw
   * IllegalArgumentException when the map is built, and a class not listed has no entry.
   */
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
    // Raw casts let the typed providers fill the map's Provider<ViewModel> values.
    return ImmutableMap.of(TipPaymentViewModel.class, (Provider) receiptProvider, 
                         PaymentMethodViewModel.class, (Provider) ratingViewModelProvider, 
                         TipDetailViewModel.class, (Provider) tipViewModelProvider, 
                         TippingViewModel.class, (Provider) receiptViewModelProvider);
  }

  /**
   * Fields are assigned in dependency order: each factory call receives provider fields already
   * set above it, and a field used before its assignment would be passed as null. The tipping and
   * payment-method chains share only userProvider, resourcesProvider, contextProvider,
   * resourcesHolder and errorFactoryProvider.
   */
  private void initializeComponent(final TippingModule tippingModule,
      final RatingApiModule ratingApiModule, final CommonComponent commonComponent) {
    // Comes first because TippingApiFactory here and TipProviderFactory below both take it.
    this.userProvider = new ContextProvider(commonComponent);
    this.networkProvider = SingleCheck.provider(TippingApiFactory.create(tippingModule, userProvider));
    this.retrofitProvider = ServiceFacadeFactory.create(networkProvider);
    // The four confirm mappers come from their own factories; the module builds the repository
    // from them and the ServiceFacade, and SingleCheck keeps that one repository.
    this.stateProvider = SingleCheck.provider(ReceiptModuleFactory.create(tippingModule, retrofitProvider, TippingConfirmMapperFactory.create(), RiderRatingConfirmMapperFactory.create(), TippingConfirmRequestMapperFactory.create(), TippingConfirmEntityMapperFactory.create()));
    this.resourcesProvider = new LoggerProvider(commonComponent);
    this.contextProvider = new ConfigProvider(commonComponent);
    // These use cases, and ProcessRequestUseCase further down, take the subscribe holder, the
    // observe holder and the repository in that order, matching the hand-built versions.
    this.repositoryProvider = GetServiceDetailUseCaseFactory.create(resourcesProvider, contextProvider, stateProvider);
    this.tipRepositoryProvider = CreateServiceRequestUseCaseFactory.create(resourcesProvider, contextProvider, stateProvider);
    this.ratingRepositoryProvider = GetServiceStatusUseCaseFactory.create(resourcesProvider, contextProvider, stateProvider);
    this.agreementRepositoryProvider = GetServiceListUseCaseFactory.create(resourcesProvider, contextProvider, stateProvider);
    this.paymentRepositoryProvider = GetTipUseCaseFactory.create(resourcesProvider, contextProvider, stateProvider);
    this.resourcesHolder = new ResourcesProvider(commonComponent);
    this.preferencesProvider = ResourcesFactory.create(resourcesHolder);
    this.appContextProvider = new AppContextProvider(commonComponent);
    this.dispatcherProvider = AppPreferencesFactory.create(appContextProvider);
    // The receipt mapper gets the DateFormatter and AppPreferences providers built from the
    // Resources and Context providers just above.
    this.sessionProvider = TipReceiptMapperFactory.create(preferencesProvider, dispatcherProvider);
    this.stringsProvider = ProcessRequestUseCaseFactory.create(resourcesProvider, contextProvider, stateProvider);
    // Argument order must match the TippingUseCase constructor, exactly as newTippingUseCase
    // passes them; the three mappers come from their own factories rather than from fields.
    this.errorProvider = TippingUseCaseFactory.create(repositoryProvider, tipRepositoryProvider, RatingConfigMapperFactory.create(), RiderRatingConfirmDisplayMapperFactory.create(), ratingRepositoryProvider, agreementRepositoryProvider, TippingConfirmDisplayMapperFactory.create(), paymentRepositoryProvider, sessionProvider, stringsProvider);
    this.errorFactoryProvider = ResourceErrorFactory.create(resourcesHolder);
    // RepositoryFactory yields the TipPaymentViewModel provider, combining the tipping use case, a
    // cache from CacheFactory and the error mapper.
    this.receiptProvider = RepositoryFactory.create(errorProvider, CacheFactory.create(), errorFactoryProvider);
    // The payment-method chain starts here from the same ApiClient provider; SingleCheck keeps one
    // PaymentMethodApi.
    this.tipProvider = SingleCheck.provider(TipProviderFactory.create(ratingApiModule, userProvider));
    this.ratingProvider = RemoteGatewayFactory.create(tipProvider);
    // The module builds one PaymentRepository from the gateway and three mappers, kept by
    // SingleCheck.
    this.routerProvider = SingleCheck.provider(RatingStateModuleFactory.create(ratingApiModule, ratingProvider, DomainMapperFactory.create(), SummaryMapperFactory.create(), ResultMapperFactory.create()));
    // Six use cases over that repository, with the same scheduler holders as the tipping chain.
    this.ratingStateProvider = SettingsUseCaseFactory.create(resourcesProvider, contextProvider, routerProvider);
    this.tipStateProvider = HistoryUseCaseFactory.create(resourcesProvider, contextProvider, routerProvider);
    this.agreementUseCase = DetailUseCaseFactory.create(resourcesProvider, contextProvider, routerProvider);
    this.ratingUseCase = ListUseCaseFactory.create(resourcesProvider, contextProvider, routerProvider);
    this.tipUseCase = QuoteUseCaseFactory.create(resourcesProvider, contextProvider, routerProvider);
    this.paymentUseCase = SearchUseCaseFactory.create(resourcesProvider, contextProvider, routerProvider);
    // ProviderFactory gathers all six use cases, in this order, into the app.di.providers2
    // PaymentMethodViewModel.
    this.ratingFlowUseCase = ProviderFactory.create(ratingStateProvider, tipStateProvider, agreementUseCase, ratingUseCase, tipUseCase, paymentUseCase);
    this.tipAnalyticsModule = DisplayMapperFactory.create(resourcesHolder);
    // ManagerFactory yields the PaymentMethodViewModel provider that the view-model map registers.
    this.ratingViewModelProvider = ManagerFactory.create(ratingFlowUseCase, tipAnalyticsModule, errorFactoryProvider);
    // Both this and the TippingViewModel provider draw on errorProvider and the error mapper;
    // TippingViewModel also takes a TippingConfirmDisplayMapper factory.
    this.tipViewModelProvider = ServiceFactory.create(errorProvider, errorFactoryProvider);
    this.receiptViewModelProvider = ViewModelFactory.create(errorProvider, TippingConfirmDisplayMapperFactory.create(), errorFactoryProvider);
  }

  /**
   * Each inject overload passes the instance to a private method that sets its fields; the
   * returned instance is discarded.
   */
  @Override
  public void inject(PaymentSelectFragment paymentSelectFragment) {
    injectRatingFragmentMembers(paymentSelectFragment);
  }

  @Override
  public void inject(RiderRatingFragment riderRatingFragment) {
    injectRatingAgreementFragmentMembers(riderRatingFragment);
  }

  @Override
  public void inject(TipPaymentFragment tipPaymentFragment) {
    injectRatingAgreementViewModelMembers(tipPaymentFragment);
  }

  @Override
  public void inject(RatingPaymentFragment ratingPaymentFragment) {
    injectTipPaymentFragmentMembers(ratingPaymentFragment);
  }

  @Override
  public void inject(TipReceiptFragment tipReceiptFragment) {
    injectTipReceiptViewModelMembers(tipReceiptFragment);
  }

  @Override
  public void inject(RatingAndTippingActivity ratingAndTippingActivity) {
    injectRatingAndTippingActivityMembers(ratingAndTippingActivity);
  }

  @Override
  public void inject(RatingAgreementActivity ratingAgreementActivity) {
    injectRatingAgreementActivityMembers(ratingAgreementActivity);
  }

  @Override
  public void inject(TipPaymentActivity tipPaymentActivity) {
    injectTipPaymentActivityMembers(tipPaymentActivity);
  }

  @Override
  public void inject(TipPaymentProcessActivity tipPaymentProcessActivity) {
    injectTipPaymentProcessActivityMembers(tipPaymentProcessActivity);
  }

  @Override
  public void inject(TipReceiptActivity tipReceiptActivity) {
    injectTipReceiptActivityMembers(tipReceiptActivity);
  }

  /**
   * Fragments get six base values through BaseDependenciesInjector, in this order, then one
   * screen-specific value. Values read from the CommonComponent go through checkNotNull, so a null
   * there throws NullPointerException before any later setter runs.
   */
  private PaymentSelectFragment injectRatingFragmentMembers(
      PaymentSelectFragment ratingFragment) {
    BaseDependenciesInjector.setAnalyticTracker(ratingFragment, Preconditions.checkNotNull(componentHolder.dataSource(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setPreferencesHelper(ratingFragment, networkModule());
    BaseDependenciesInjector.setEncryptedSharedPreferenceHelper(ratingFragment, navigationModule());
    BaseDependenciesInjector.setCognitoUserPool(ratingFragment, Preconditions.checkNotNull(componentHolder.cognitoUserPool(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setSessionPersistCache(ratingFragment, Preconditions.checkNotNull(componentHolder.appConfig(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setBrazeManager(ratingFragment, analyticsModule());
    // The factory gives this fragment access to the four view models in the map.
    PaymentSelectFragmentMembersInjector.injectViewModelFactory(ratingFragment, viewModelFactory());
    return ratingFragment;
  }

  private RiderRatingFragment injectRatingAgreementFragmentMembers(
      RiderRatingFragment riderRatingFragment) {
    BaseDependenciesInjector.setAnalyticTracker(riderRatingFragment, Preconditions.checkNotNull(componentHolder.dataSource(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setPreferencesHelper(riderRatingFragment, networkModule());
    BaseDependenciesInjector.setEncryptedSharedPreferenceHelper(riderRatingFragment, navigationModule());
    BaseDependenciesInjector.setCognitoUserPool(riderRatingFragment, Preconditions.checkNotNull(componentHolder.cognitoUserPool(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setSessionPersistCache(riderRatingFragment, Preconditions.checkNotNull(componentHolder.appConfig(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setBrazeManager(riderRatingFragment, analyticsModule());
    // Unlike the other fragments, this one receives a presenter, not a view-model factory.
    RiderRatingFragmentMembersInjector.injectPresenter(riderRatingFragment, newFeedbackPresenter());
    return riderRatingFragment;
  }

  private TipPaymentFragment injectRatingAgreementViewModelMembers(
      TipPaymentFragment tipPaymentFragment) {
    BaseDependenciesInjector.setAnalyticTracker(tipPaymentFragment, Preconditions.checkNotNull(componentHolder.dataSource(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setPreferencesHelper(tipPaymentFragment, networkModule());
    BaseDependenciesInjector.setEncryptedSharedPreferenceHelper(tipPaymentFragment, navigationModule());
    BaseDependenciesInjector.setCognitoUserPool(tipPaymentFragment, Preconditions.checkNotNull(componentHolder.cognitoUserPool(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setSessionPersistCache(tipPaymentFragment, Preconditions.checkNotNull(componentHolder.appConfig(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setBrazeManager(tipPaymentFragment, analyticsModule());
    TipPaymentFragmentMembersInjector.injectViewModelFactory(tipPaymentFragment, viewModelFactory());
    return tipPaymentFragment;
  }

  private RatingPaymentFragment injectTipPaymentFragmentMembers(
      RatingPaymentFragment ratingPaymentFragment) {
    BaseDependenciesInjector.setAnalyticTracker(ratingPaymentFragment, Preconditions.checkNotNull(componentHolder.dataSource(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setPreferencesHelper(ratingPaymentFragment, networkModule());
    BaseDependenciesInjector.setEncryptedSharedPreferenceHelper(ratingPaymentFragment, navigationModule());
    BaseDependenciesInjector.setCognitoUserPool(ratingPaymentFragment, Preconditions.checkNotNull(componentHolder.cognitoUserPool(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setSessionPersistCache(ratingPaymentFragment, Preconditions.checkNotNull(componentHolder.appConfig(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setBrazeManager(ratingPaymentFragment, analyticsModule());
    RatingPaymentFragmentMembersInjector.injectViewModelFactory(ratingPaymentFragment, viewModelFactory());
    return ratingPaymentFragment;
  }

  private TipReceiptFragment injectTipReceiptViewModelMembers(
      TipReceiptFragment tipReceiptFragment) {
    BaseDependenciesInjector.setAnalyticTracker(tipReceiptFragment, Preconditions.checkNotNull(componentHolder.dataSource(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setPreferencesHelper(tipReceiptFragment, networkModule());
    BaseDependenciesInjector.setEncryptedSharedPreferenceHelper(tipReceiptFragment, navigationModule());
    BaseDependenciesInjector.setCognitoUserPool(tipReceiptFragment, Preconditions.checkNotNull(componentHolder.cognitoUserPool(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setSessionPersistCache(tipReceiptFragment, Preconditions.checkNotNull(componentHolder.appConfig(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setBrazeManager(tipReceiptFragment, analyticsModule());
    TipReceiptFragmentMembersInjector.injectViewModelFactory(tipReceiptFragment, viewModelFactory());
    return tipReceiptFragment;
  }

  /**
   * Activities get seven values through TrackerDependenciesInjector, in a different order from
   * fragments, including the CommonComponent's localStore value, which fragments do not receive.
   */
  private RatingAndTippingActivity injectRatingAndTippingActivityMembers(
      RatingAndTippingActivity ratingAndTippingActivity) {
    TrackerDependenciesInjector.setAnalyticTracker(ratingAndTippingActivity, Preconditions.checkNotNull(componentHolder.dataSource(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setSessionPersistCache(ratingAndTippingActivity, Preconditions.checkNotNull(componentHolder.appConfig(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setPreferencesHelper(ratingAndTippingActivity, networkModule());
    TrackerDependenciesInjector.setEncryptedSharedPreferenceHelper(ratingAndTippingActivity, navigationModule());
    TrackerDependenciesInjector.setAppFlyerTracker(ratingAndTippingActivity, Preconditions.checkNotNull(componentHolder.localStore(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setBrazeManager(ratingAndTippingActivity, analyticsModule());
    TrackerDependenciesInjector.setCognitoUserPool(ratingAndTippingActivity, Preconditions.checkNotNull(componentHolder.cognitoUserPool(), "Cannot return null from a non-@Nullable component method"));
    return ratingAndTippingActivity;
  }

  private RatingAgreementActivity injectRatingAgreementActivityMembers(
      RatingAgreementActivity ratingAgreementActivity) {
    TrackerDependenciesInjector.setAnalyticTracker(ratingAgreementActivity, Preconditions.checkNotNull(componentHolder.dataSource(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setSessionPersistCache(ratingAgreementActivity, Preconditions.checkNotNull(componentHolder.appConfig(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setPreferencesHelper(ratingAgreementActivity, networkModule());
    TrackerDependenciesInjector.setEncryptedSharedPreferenceHelper(ratingAgreementActivity, navigationModule());
    TrackerDependenciesInjector.setAppFlyerTracker(ratingAgreementActivity, Preconditions.checkNotNull(componentHolder.localStore(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setBrazeManager(ratingAgreementActivity, analyticsModule());
    TrackerDependenciesInjector.setCognitoUserPool(ratingAgreementActivity, Preconditions.checkNotNull(componentHolder.cognitoUserPool(), "Cannot return null from a non-@Nullable component method"));
    // The only activity with a screen-specific member, a SharePresenter.
    RatingAgreementActivityMembersInjector.injectPresenter(ratingAgreementActivity, newSharePresenter());
    return ratingAgreementActivity;
  }

  private TipPaymentActivity injectTipPaymentActivityMembers(
      TipPaymentActivity tipPaymentActivity) {
    TrackerDependenciesInjector.setAnalyticTracker(tipPaymentActivity, Preconditions.checkNotNull(componentHolder.dataSource(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setSessionPersistCache(tipPaymentActivity, Preconditions.checkNotNull(componentHolder.appConfig(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setPreferencesHelper(tipPaymentActivity, networkModule());
    TrackerDependenciesInjector.setEncryptedSharedPreferenceHelper(tipPaymentActivity, navigationModule());
    TrackerDependenciesInjector.setAppFlyerTracker(tipPaymentActivity, Preconditions.checkNotNull(componentHolder.localStore(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setBrazeManager(tipPaymentActivity, analyticsModule());
    TrackerDependenciesInjector.setCognitoUserPool(tipPaymentActivity, Preconditions.checkNotNull(componentHolder.cognitoUserPool(), "Cannot return null from a non-@Nullable component method"));
    return tipPaymentActivity;
  }

  private TipPaymentProcessActivity injectTipPaymentProcessActivityMembers(
      TipPaymentProcessActivity tipPaymentProcessActivity) {
    TrackerDependenciesInjector.setAnalyticTracker(tipPaymentProcessActivity, Preconditions.checkNotNull(componentHolder.dataSource(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setSessionPersistCache(tipPaymentProcessActivity, Preconditions.checkNotNull(componentHolder.appConfig(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setPreferencesHelper(tipPaymentProcessActivity, networkModule());
    TrackerDependenciesInjector.setEncryptedSharedPreferenceHelper(tipPaymentProcessActivity, navigationModule());
    TrackerDependenciesInjector.setAppFlyerTracker(tipPaymentProcessActivity, Preconditions.checkNotNull(componentHolder.localStore(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setBrazeManager(tipPaymentProcessActivity, analyticsModule());
    TrackerDependenciesInjector.setCognitoUserPool(tipPaymentProcessActivity, Preconditions.checkNotNull(componentHolder.cognitoUserPool(), "Cannot return null from a non-@Nullable component method"));
    return tipPaymentProcessActivity;
  }

  private TipReceiptActivity injectTipReceiptActivityMembers(
      TipReceiptActivity tipReceiptActivity) {
    TrackerDependenciesInjector.setAnalyticTracker(tipReceiptActivity, Preconditions.checkNotNull(componentHolder.dataSource(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setSessionPersistCache(tipReceiptActivity, Preconditions.checkNotNull(componentHolder.appConfig(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setPreferencesHelper(tipReceiptActivity, networkModule());
    TrackerDependenciesInjector.setEncryptedSharedPreferenceHelper(tipReceiptActivity, navigationModule());
    TrackerDependenciesInjector.setAppFlyerTracker(tipReceiptActivity, Preconditions.checkNotNull(componentHolder.localStore(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setBrazeManager(tipReceiptActivity, analyticsModule());
    TrackerDependenciesInjector.setCognitoUserPool(tipReceiptActivity, Preconditions.checkNotNull(componentHolder.cognitoUserPool(), "Cannot return null from a non-@Nullable component method"));
    return tipReceiptActivity;
  }

  /**
   * Entry point: set a CommonComponent on the builder, then call build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * componentHolder is assigned before initializeComponent runs; the provider graph takes the
   * CommonComponent as a parameter, while the private builder methods read the field on later
   * inject calls.
   */
  private DaggerRatingAndTippingComponent(final TippingModule tippingModule,
      final RatingApiModule ratingApiModule, final CommonComponent commonComponent) {
    this.componentHolder = commonComponent;
    initializeComponent(tippingModule, ratingApiModule, commonComponent);

  }

  /**
   * This and the other four nested providers read the CommonComponent on every get, with no
   * caching, and throw NullPointerException if it returns null.
   */
  private static class ResourcesProvider implements Provider<Resources> {
    private final CommonComponent appComponent;

    ResourcesProvider(CommonComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Resources get() {
      return Preconditions.checkNotNull(appComponent.resources(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppContextProvider implements Provider<Context> {
    private final CommonComponent appComponent;

    AppContextProvider(CommonComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the featureSubscriberOnIO holder, the first scheduler argument of every use case.
   */
  private static class LoggerProvider implements Provider<SchedulerHolder> {
    private final CommonComponent appComponent;

    LoggerProvider(CommonComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SchedulerHolder get() {
      return Preconditions.checkNotNull(appComponent.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the ApiClient at the root of both remote chains.
   */
  private static class ContextProvider implements Provider<ApiClient> {
    private final CommonComponent appComponent;

    ContextProvider(CommonComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApiClient get() {
      return Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the featureObserverOn holder, the second scheduler argument of every use case.
   */
  private static class ConfigProvider implements Provider<SchedulerHolder> {
    private final CommonComponent appComponent;

    ConfigProvider(CommonComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SchedulerHolder get() {
      return Preconditions.checkNotNull(appComponent.featureObserverOn(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects a CommonComponent; the two module fields have no setter, so build creates both.
   */
  public static final class Builder {
    private TippingModule ratingModule;

    private RatingApiModule tipModule;

    private CommonComponent appComponentHolder;

    private Builder() {
    }

    /**
     * Missing modules are created with their no-argument constructors before the CommonComponent
     * check runs.
     */
    public RatingAndTippingComponent build() {
      if (ratingModule == null) {
      this.ratingModule = new TippingModule();
    }
      if (tipModule == null) {
      this.tipModule = new RatingApiModule();
    }
      // Throws IllegalStateException if no CommonComponent was set.
      Preconditions.checkBuilderRequirement(appComponentHolder, CommonComponent.class);
      return new DaggerRatingAndTippingComponent(ratingModule, tipModule, appComponentHolder);
    }

    public Builder appComponent(CommonComponent appComponent) {
      // A null argument throws NullPointerException here and leaves any earlier value in place.
      this.appComponentHolder = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /** The screens pass the CommonComponent under these names too. */
    public Builder activityComponent(CommonComponent component) {
      return appComponent(component);
    }

    /**
     * Like activityComponent, this and coreComponent write the same field, so whichever call comes
     * last decides the component.
     */
    public Builder fragmentComponent(CommonComponent component) {
      return appComponent(component);
    }

    public Builder coreComponent(CommonComponent component) {
      return appComponent(component);
    }
  }
}
