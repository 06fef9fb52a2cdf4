/*
 * Builds the object graph for the search screens on top of a parent CommonComponent, and injects
 * it into four activities and four fragments. The constructor calls initialize, which creates a
 * chain of Provider objects in dependency order. The search API, search repository, saved-address
 * API, delivery-point repository, ads API and ad source are wrapped in SingleCheck, so each is
 * built once per component and then shared. The private create* methods build presenters and use
 * cases with new on every call. Each of them still takes its repository from those cached
 * providers, and its schedulers, resources and context from the parent. The inject* methods fill
 * fields of a screen that already exists through static setters on helper injector classes.
 */
package app.search.di;

import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.ViewModel;

import app.ads.api.AdsApiFactory;
import app.ads.api.ConfigRepository;
import app.ads.usecase.FetchAllUseCase;
import app.ads.usecase.FetchByUrlUseCase;
import app.ads2.AdsPresenter;
import app.ads3.AdSource;
import app.ads4.AdsApi;
import app.common.prefs.AppPreferences;
import app.common.prefs.DeliveryPointStore;
import app.common.prefs.DeliveryPointStoreFactory;
import app.common.prefs.SecureTokenStore;
import app.contentcards.ContentCardManager;
import app.delivery.point.DeliveryPointMapper;
import app.deliverypoint.usecase.ClearUseCase;
import app.deliverypoint.usecase.ClearUseCaseFactory;
import app.deliverypoint.usecase.CreateAccountUseCase;
import app.deliverypoint.usecase.CreateAccountUseCaseFactory;
import app.deliverypoint.usecase.DismissUseCase;
import app.deliverypoint.usecase.DismissUseCaseFactory;
import app.deliverypoint.usecase.FetchRecordUseCase;
import app.deliverypoint.usecase.FetchRecordUseCaseFactory;
import app.deliverypoint.usecase.FetchStatusUseCase;
import app.deliverypoint.usecase.FetchStatusUseCaseFactory;
import app.deliverypoint.usecase.ItemStore;
import app.deliverypoint.usecase.ItemStoreFactory;
import app.deliverypoint.usecase.LoadCountUseCase;
import app.deliverypoint.usecase.LoadCountUseCaseFactory;
import app.deliverypoint.usecase.LoadDetailUseCase;
import app.deliverypoint.usecase.LoadDetailUseCaseFactory;
import app.deliverypoint.usecase.LoadListUseCase;
import app.deliverypoint.usecase.LoadListUseCaseFactory;
import app.deliverypoint.usecase.LoadSettingsUseCase;
import app.deliverypoint.usecase.LoadSettingsUseCaseFactory;
import app.deliverypoint.usecase.RemoveAccountUseCase;
import app.deliverypoint.usecase.RemoveAccountUseCaseFactory;
import app.deliverypoint.usecase.SearchUseCase;
import app.deliverypoint.usecase.SearchUseCaseFactory;
import app.deliverypoint.usecase.SubmitRequestUseCase;
import app.deliverypoint.usecase.SubmitRequestUseCaseFactory;
import app.deliverypoint.usecase.UpdateItemUseCase;
import app.deliverypoint.usecase.UpdateItemUseCaseFactory;
import app.deliverypoint2.DeliveryPointViewModel;
import app.deliverypoint2.SearchViewModelFactory;
import app.deliverypoint3.DeliveryPointRepository;
import app.di3.CommonComponent;
import app.errors.factories.ResourceErrorFactory;
import app.mapper.model.EntityToModelMapperFactory;
import app.mapper.model.ModelToEntityMapper;
import app.network.ApiClient;
import app.order.DeliveryPointTracker;
import app.order.factory.HotelSearchViewModel;
import app.order.factory.OrderPresenterFactory;
import app.order.factory.OrderRepositoryFactory;
import app.order.factory.SearchMartViewModel;
import app.rx.scheduler.SchedulerHolder;
import app.search.SearchSchedulerFactory;
import app.search.api.SearchApiService;
import app.search.home.SearchHomePresenter;
import app.search.home.SearchHomePresenter2;
import app.search.mapper.ItemListMapper;
import app.search.mapper.OtaSearchResultMapper;
import app.search.mapper.SearchResponseMapper;
import app.search.mapper.SearchResultMapper;
import app.search.mapper.SearchService;
import app.search.mapper.SearchTracker;
import app.search.store.SearchEffect;
import app.search.store.SearchEffectFactory;
import app.search.store.SearchMapper;
import app.search.store.SearchMapperFactory;
import app.search.store.SearchReducer;
import app.search.store.SearchReducerFactory;
import app.search2.SearchFacade;
import app.search2.SearchFacadeFactory;
import app.search3.SearchViewModel;
import app.search3.SearchViewModelCreator;
import app.search4.SearchRepository;
import app.searchhistory.SearchHistoryStoreFactory;
import app.viewmodel.AppViewModelFactory;
import address.api.SavedAddressApi;
import address.gateway.AddressGateway;
import address.gateway.AddressGatewayFactory;
import mapper.order.OrderMapperFactory;

import searchhotel.MainSearchFragmentInjector;
import searchhotel.SearchFragment;
import searchhotel.SearchFragmentInjector;
import searchhotel.SearchHotelFragment;
import searchhotel.SearchHotelFragmentInjector;
import searchhotel.SearchMartFragment;
import searchhotel.SearchMartFragmentInjector;

import th.co.selrira.common.base.BaseDependenciesInjector;
import th.co.selrira.common.base.LocationClientInjector;
import th.co.selrira.common.base.TrackerDependenciesInjector;
import th.co.selrira.common.errors.ErrorMessageMapper;
import th.co.selrira.common.mapper.NoArgMapperFactory;
import th.co.selrira.features.search.activity.HotelSeeAllActivity;
import th.co.selrira.features.search.activity.MainSearchActivity;
import th.co.selrira.features.search.activity.MartSeeAllActivity;
import th.co.selrira.features.search.activity.SearchSeeAllActivity;
import th.co.selrira.features.search.fragment.MainSearchFragment;

import com.google.common.collect.ImmutableMap;

import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;

import javax.inject.Provider;

/**
 * Instances come only from builder(), because the constructor is private. Each instance holds its
 * own set of SingleCheck caches, so two components built over the same parent share none of the
 * objects cached here.
 */
public final class SearchComponentImpl implements SearchComponent {
  /**
   * Feeds the search, saved-address and ads API providers; it reads the client from the parent on
   * each get().
   */
  private Provider<ApiClient> apiClientProvider;

  /**
   * Cached by SingleCheck in initialize, so every consumer in this component sees one
   * SearchApiService.
   */
  private Provider<SearchApiService> searchApiServiceProvider;

  private Provider<SearchFacade> searchFacadeProvider;

  /**
   * The one SearchRepository per component. It is shared by the SearchMapper, SearchReducer and
   * SearchEffect built through providers, and by the ones built in the create* methods.
   */
  private Provider<SearchRepository> searchRepositoryProvider;

  private Provider<SavedAddressApi> savedAddressApiProvider;

  private Provider<AddressGateway> addressGatewayProvider;

  private Provider<DeliveryPointTracker> deliveryPointTrackerProvider;

  private Provider<Context> contextProvider;

  private Provider<DeliveryPointStore> deliveryPointStoreProvider;

  /**
   * The one DeliveryPointRepository per component. Every delivery-point use case and ItemStore
   * reaches it through get() on this field.
   */
  private Provider<DeliveryPointRepository> deliveryPointRepositoryProvider;

  private Provider<AdsApi> adsApiProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  /**
   * Cached AdSource shared by the two ad use cases in createAdsPresenter.
   */
  private Provider<AdSource> adSourceProvider;

  /**
   * Subscribe-on scheduler source; every use-case factory takes it as its first argument.
   */
  private Provider<SchedulerHolder> subscriberSchedulerProvider;

  /**
   * Observe-on scheduler source, always passed second, after the subscriber scheduler.
   */
  private Provider<SchedulerHolder> observerSchedulerProvider;

  private Provider<SearchMapper> searchMapperProvider;

  private Provider<SearchReducer> searchReducerProvider;

  private Provider<SearchEffect> searchEffectProvider;

  /**
   * Only an input to the hotel and mart view model providers. The home presenters build their
   * SearchViewModel through createInterceptor instead.
   */
  private Provider<SearchViewModel> searchViewModelProvider;

  private Provider<Resources> resourcesProvider;

  private Provider<OtaSearchResultMapper> otaSearchResultMapperProvider;

  private Provider<LoadSettingsUseCase> loadSettingsUseCaseProvider;

  private Provider<LoadDetailUseCase> loadDetailUseCaseProvider;

  private Provider<RemoveAccountUseCase> removeAccountUseCaseProvider;

  private Provider<LoadListUseCase> loadListUseCaseProvider;

  private Provider<CreateAccountUseCase> createAccountUseCaseProvider;

  private Provider<ClearUseCase> clearUseCaseProvider;

  private Provider<FetchRecordUseCase> fetchRecordUseCaseProvider;

  private Provider<UpdateItemUseCase> updateItemUseCaseProvider;

  private Provider<LoadCountUseCase> loadCountUseCaseProvider;

  private Provider<DismissUseCase> dismissUseCaseProvider;

  private Provider<SearchUseCase> searchUseCaseProvider;

  private Provider<ItemStore> itemStoreProvider;

  private Provider<SubmitRequestUseCase> submitRequestUseCaseProvider;

  private Provider<FetchStatusUseCase> fetchStatusUseCaseProvider;

  /**
   * One provider shared by both registered view model providers. No caching is added here, so
   * nothing in this class makes them share one DeliveryPointViewModel.
   */
  private Provider<DeliveryPointViewModel> deliveryPointViewModelProvider;

  private Provider<ErrorMessageMapper> errorMessageMapperProvider;

  /**
   * Registered in the view model map under HotelSearchViewModel.class.
   */
  private Provider<HotelSearchViewModel> hotelSearchViewModelProvider;

  private Provider<SearchResponseMapper> searchResponseMapperProvider;

  /**
   * Registered in the view model map under SearchMartViewModel.class.
   */
  private Provider<SearchMartViewModel> searchMartViewModelProvider;

  /**
   * Parent component read by the create* and inject* methods on every call; initialize uses its
   * own parameter instead.
   */
  private final CommonComponent component;

  /**
   * Builds a new LoadCountUseCase, the ninth slot of DeliveryPointViewModel. Like each
   * delivery-point use case here, it takes the subscriber scheduler, then the observer scheduler,
   * then the one cached DeliveryPointRepository.
   */
  private LoadCountUseCase createSearchWorker() {
    // checkNotNull throws a NullPointerException with this message if the parent returns null, so
    // a missing scheduler fails while the graph is being built, not later inside the use case.
    return new LoadCountUseCase(
        Preconditions.checkNotNull(component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), deliveryPointRepositoryProvider.get());
  }

  /**
   * First slot of DeliveryPointViewModel; it follows the same scheduler and repository pattern.
   */
  private LoadSettingsUseCase createSharedPrefs() {
    return new LoadSettingsUseCase(
        Preconditions.checkNotNull(component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), deliveryPointRepositoryProvider.get());
  }

  /**
   * Builds the presenter for MainSearchFragment. One call constructs a fresh SearchViewModel with
   * its three search stages, a DeliveryPointViewModel with its 14 collaborators, and an
   * AdsPresenter with two ad use cases. All of these rest on the cached repositories and the
   * cached ad source.
   */
  private SearchHomePresenter createCacheModule() {
    // SearchResultMapper and ErrorMessageMapper read Resources from the parent again in their own
    // helpers, so this call reads it three times in total.
    return new SearchHomePresenter(
        Preconditions.checkNotNull(component.resources(), "Cannot return null from a non-@Nullable component method"),
        createInterceptor(), createSearchFactory(), createAdsPresenter(), new ItemListMapper(), createViewModel(),
        new DeliveryPointMapper(), createAppPreferences(), createErrorBinder());
  }

  /**
   * Maps each ViewModel class to the provider that builds it, for AppViewModelFactory to look up.
   * Only HotelSearchViewModel and SearchMartViewModel are registered, so any other class has no
   * entry.
   */
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> createErrorHandler() {
    // The raw Provider casts are needed because a Provider of a subtype is not a
    // Provider<ViewModel> under Java generics. The values stay providers, so no view model is
    // built until get() is called. ImmutableMap.of rejects null values, so both fields must
    // already be set by initialize.
    return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(HotelSearchViewModel.class, (Provider) hotelSearchViewModelProvider, SearchMartViewModel.class, (Provider) searchMartViewModelProvider);
  }

  /**
   * Eighth slot of DeliveryPointViewModel, on the shared repository.
   */
  private UpdateItemUseCase createRepository() {
    return new UpdateItemUseCase(
        Preconditions.checkNotNull(component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), deliveryPointRepositoryProvider.get());
  }

  /**
   * Builds a new SearchViewModel from a SearchMapper, a SearchReducer and a SearchEffect, each
   * bound to the same cached SearchRepository. The argument order matches the one
   * searchViewModelProvider uses in initialize.
   */
  private SearchViewModel createInterceptor() {
    return new SearchViewModel(createMapper(), createReducer(), createHotelViewModel());
  }

  /**
   * First search stage. Here, as in createReducer and createHotelViewModel, the schedulers come
   * from the parent and the repository comes from the SingleCheck provider.
   */
  private SearchMapper createMapper() {
    return new SearchMapper(
        Preconditions.checkNotNull(component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), searchRepositoryProvider.get());
  }

  /**
   * Resources-only mapper; each home presenter gets its own new instance.
   */
  private SearchResultMapper createViewModel() {
    return new SearchResultMapper(
        Preconditions.checkNotNull(component.resources(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Second search stage; same inputs as createMapper.
   */
  private SearchReducer createReducer() {
    return new SearchReducer(
        Preconditions.checkNotNull(component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), searchRepositoryProvider.get());
  }

  /**
   * Builds the presenter for SearchFragment. It uses the same search and delivery-point pieces as
   * createCacheModule but no ads, item list mapper, delivery-point mapper, resources or
   * preferences, so no ad use cases are created.
   */
  private SearchHomePresenter2 createAnalytics() {
    return new SearchHomePresenter2(createInterceptor(), createSearchFactory(),
        createViewModel(), createErrorBinder());
  }

  /**
   * Fifth slot of DeliveryPointViewModel.
   */
  private CreateAccountUseCase createViewModelFactory() {
    return new CreateAccountUseCase(
        Preconditions.checkNotNull(component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"),
        deliveryPointRepositoryProvider.get());
  }

  /**
   * Third slot of DeliveryPointViewModel.
   */
  private RemoveAccountUseCase createErrors() {
    return new RemoveAccountUseCase(
        Preconditions.checkNotNull(component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), deliveryPointRepositoryProvider.get());
  }

  /**
   * Third search stage, passed last to SearchViewModel.
   */
  private SearchEffect createHotelViewModel() {
    return new SearchEffect(
        Preconditions.checkNotNull(component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), searchRepositoryProvider.get());
  }

  /**
   * Tenth slot of DeliveryPointViewModel.
   */
  private DismissUseCase createSearchFragment() {
    return new DismissUseCase(
        Preconditions.checkNotNull(component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), deliveryPointRepositoryProvider.get());
  }

  /**
   * Creates every provider field. Each factory receives the current value of the fields it needs,
   * so a field must be assigned before any line that passes it. Moving a line above one of its
   * inputs would hand that factory a null provider.
   */
  private void initialize(final SearchModule searchModule, final CommonComponent appComponent) {
    // Adapters over the parent are made once here and call the parent on every get(); they add no
    // caching of their own.
    this.apiClientProvider = new SearchServiceProvider(appComponent);
    // SingleCheck keeps the first value that get() returns, so the client is read when this API is
    // first built.
    this.searchApiServiceProvider = SingleCheck.<SearchApiService>provider(SearchModule_ProvideSearchApiFactory.create(searchModule, apiClientProvider));
    // Not wrapped in SingleCheck, so no caching is added at this step. Sharing comes from the
    // cached repository built next.
    this.searchFacadeProvider = SearchFacadeFactory.create(searchApiServiceProvider);
    // The search repository takes the API facade, a search history store and a scheduler. All
    // later search providers read this single instance.
    this.searchRepositoryProvider = SingleCheck.<SearchRepository>provider(SearchModule_ProvideSearchRepositoryFactory.create(searchModule, searchFacadeProvider, SearchHistoryStoreFactory.create(), SearchSchedulerFactory.create()));
    // Saved-address API, cached and built from the same client provider as the search API.
    this.savedAddressApiProvider = SingleCheck.<SavedAddressApi>provider(SearchModule_ProvideSavedAddressApiFactory.create(searchModule, apiClientProvider));
    this.addressGatewayProvider = AddressGatewayFactory.create(savedAddressApiProvider);
    // Takes its value from the parent's preferences() on each get(); it is used only as an input
    // to the delivery-point repository.
    this.deliveryPointTrackerProvider = new ApiClientProvider(appComponent);
    this.contextProvider = new ContextProvider(appComponent);
    // The store is built from the parent's context through ContextProvider.
    this.deliveryPointStoreProvider = DeliveryPointStoreFactory.create(contextProvider);
    // The shared delivery-point repository. Its inputs are the address gateway, the tracker, an
    // order mapper, a no-argument mapper and the delivery-point store.
    this.deliveryPointRepositoryProvider = SingleCheck.<DeliveryPointRepository>provider(SearchModule_ProvideDeliveryPointRepositoryFactory.create(searchModule, addressGatewayProvider, deliveryPointTrackerProvider, OrderMapperFactory.create(), NoArgMapperFactory.getInstance(), deliveryPointStoreProvider));
    // Ads chain: a cached AdsApi from the client, then a ConfigRepository built over it, then a
    // cached AdSource with an entity-to-model mapper.
    this.adsApiProvider = SingleCheck.<AdsApi>provider(SearchModule_ProvideFactory.create(searchModule, apiClientProvider));
    this.configRepositoryProvider = AdsApiFactory.create(adsApiProvider);
    this.adSourceProvider = SingleCheck.<AdSource>provider(SearchModule_ProvideFactoryFactory.create(searchModule, configRepositoryProvider, EntityToModelMapperFactory.create()));
    // The two scheduler adapters must exist before any of the use-case and search-stage factories
    // that take them.
    this.subscriberSchedulerProvider = new SearchConfigProvider(appComponent);
    this.observerSchedulerProvider = new SearchConfigFactoryProvider(appComponent);
    this.searchMapperProvider = SearchMapperFactory.create(subscriberSchedulerProvider, observerSchedulerProvider, searchRepositoryProvider);
    this.searchReducerProvider = SearchReducerFactory.create(subscriberSchedulerProvider, observerSchedulerProvider, searchRepositoryProvider);
    this.searchEffectProvider = SearchEffectFactory.create(subscriberSchedulerProvider, observerSchedulerProvider, searchRepositoryProvider);
    // Same three-stage order as createInterceptor: mapper, reducer, effect.
    this.searchViewModelProvider = SearchViewModelCreator.create(searchMapperProvider, searchReducerProvider, searchEffectProvider);
    this.resourcesProvider = new ResourcesProvider(appComponent);
    // Result mapper over Resources that only hotelSearchViewModelProvider uses.
    this.otaSearchResultMapperProvider = SearchService.create(resourcesProvider);
    // Fourteen providers for DeliveryPointViewModel, one per constructor slot, in the same order
    // that createSearchFactory passes its directly built instances.
    this.loadSettingsUseCaseProvider = LoadSettingsUseCaseFactory.create(subscriberSchedulerProvider, observerSchedulerProvider, deliveryPointRepositoryProvider);
    this.loadDetailUseCaseProvider = LoadDetailUseCaseFactory.create(subscriberSchedulerProvider, observerSchedulerProvider, deliveryPointRepositoryProvider);
    this.removeAccountUseCaseProvider = RemoveAccountUseCaseFactory.create(subscriberSchedulerProvider, observerSchedulerProvider, deliveryPointRepositoryProvider);
    this.loadListUseCaseProvider = LoadListUseCaseFactory.create(subscriberSchedulerProvider, observerSchedulerProvider, deliveryPointRepositoryProvider);
    this.createAccountUseCaseProvider = CreateAccountUseCaseFactory.create(subscriberSchedulerProvider, observerSchedulerProvider, deliveryPointRepositoryProvider);
    this.clearUseCaseProvider = ClearUseCaseFactory.create(subscriberSchedulerProvider, observerSchedulerProvider, deliveryPointRepositoryProvider);
    this.fetchRecordUseCaseProvider = FetchRecordUseCaseFactory.create(subscriberSchedulerProvider, observerSchedulerProvider, deliveryPointRepositoryProvider);
    this.updateItemUseCaseProvider = UpdateItemUseCaseFactory.create(subscriberSchedulerProvider, observerSchedulerProvider, deliveryPointRepositoryProvider);
    this.loadCountUseCaseProvider = LoadCountUseCaseFactory.create(subscriberSchedulerProvider, observerSchedulerProvider, deliveryPointRepositoryProvider);
    this.dismissUseCaseProvider = DismissUseCaseFactory.create(subscriberSchedulerProvider, observerSchedulerProvider, deliveryPointRepositoryProvider);
    this.searchUseCaseProvider = SearchUseCaseFactory.create(subscriberSchedulerProvider, observerSchedulerProvider, deliveryPointRepositoryProvider);
    // ItemStore takes only the repository, with no schedulers.
    this.itemStoreProvider = ItemStoreFactory.create(deliveryPointRepositoryProvider);
    this.submitRequestUseCaseProvider = SubmitRequestUseCaseFactory.create(subscriberSchedulerProvider, observerSchedulerProvider, deliveryPointRepositoryProvider);
    this.fetchStatusUseCaseProvider = FetchStatusUseCaseFactory.create(subscriberSchedulerProvider, observerSchedulerProvider, deliveryPointRepositoryProvider);
    // Argument order must stay aligned with createSearchFactory, since both feed the same
    // DeliveryPointViewModel slots.
    this.deliveryPointViewModelProvider = SearchViewModelFactory.create(loadSettingsUseCaseProvider, loadDetailUseCaseProvider, removeAccountUseCaseProvider, loadListUseCaseProvider, createAccountUseCaseProvider, clearUseCaseProvider, fetchRecordUseCaseProvider, updateItemUseCaseProvider, loadCountUseCaseProvider, dismissUseCaseProvider, searchUseCaseProvider, itemStoreProvider, submitRequestUseCaseProvider, fetchStatusUseCaseProvider);
    // Error mapper provider over Resources, passed to both registered view models.
    this.errorMessageMapperProvider = ResourceErrorFactory.create(resourcesProvider);
    // The hotel and mart view models differ only in their second input: the mapper from
    // SearchService here, the one from SearchTracker for the mart view model.
    this.hotelSearchViewModelProvider = OrderPresenterFactory.create(searchViewModelProvider, otaSearchResultMapperProvider, deliveryPointViewModelProvider, errorMessageMapperProvider);
    // Response mapper over Resources that only searchMartViewModelProvider uses.
    this.searchResponseMapperProvider = SearchTracker.create(resourcesProvider);
    this.searchMartViewModelProvider = OrderRepositoryFactory.create(searchViewModelProvider, searchResponseMapperProvider, deliveryPointViewModelProvider, errorMessageMapperProvider);
  }

  /**
   * Sets seven fields through TrackerDependenciesInjector. The four activity injectors in this
   * class run the same seven setters in the same order. Preferences, the secure token store and
   * the content-card manager are new objects on each call.
   */
  private HotelSeeAllActivity injectHotelSeeAllActivity2(HotelSeeAllActivity instance) {
    // Each parent value is checked for null right before it is set, so a null value throws before
    // the later setters run.
    TrackerDependenciesInjector.setAnalyticTracker(instance, Preconditions.checkNotNull(component.dataSource(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setSessionPersistCache(instance, Preconditions.checkNotNull(component.appConfig(), "Cannot return null from a non-@Nullable component method"));
    // createNavigator builds its own AppPreferences as well, so the activity ends up holding two
    // distinct AppPreferences instances over the same context.
    TrackerDependenciesInjector.setPreferencesHelper(instance, createAppPreferences());
    TrackerDependenciesInjector.setEncryptedSharedPreferenceHelper(instance, createSecureTokenStore());
    // Only the activity injectors set this parent value; the fragment injectors never do.
    TrackerDependenciesInjector.setAppFlyerTracker(instance, Preconditions.checkNotNull(component.localStore(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setBrazeManager(instance, createNavigator());
    TrackerDependenciesInjector.setCognitoUserPool(instance, Preconditions.checkNotNull(component.cognitoUserPool(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Injects SearchHotelFragment. It sets six base fields through BaseDependenciesInjector, then a
   * fresh AppViewModelFactory over the two-entry view model map.
   */
  private SearchHotelFragment injectSearchSeeAllInternal(SearchHotelFragment instance) {
    BaseDependenciesInjector.setAnalyticTracker(instance, Preconditions.checkNotNull(component.dataSource(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setPreferencesHelper(instance, createAppPreferences());
    BaseDependenciesInjector.setEncryptedSharedPreferenceHelper(instance, createSecureTokenStore());
    BaseDependenciesInjector.setCognitoUserPool(instance, Preconditions.checkNotNull(component.cognitoUserPool(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setSessionPersistCache(instance, Preconditions.checkNotNull(component.appConfig(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setBrazeManager(instance, createNavigator());
    // Each call builds a new factory and a new map. The map values are the same provider fields,
    // so view models still come from the providers set in initialize.
    SearchHotelFragmentInjector.injectViewModelFactory(instance, createViewModelModule());
    return instance;
  }

  /**
   * Same seven setters as the other activity injectors, applied to MainSearchActivity.
   */
  private MainSearchActivity injectMainSearchActivity2(MainSearchActivity instance) {
    TrackerDependenciesInjector.setAnalyticTracker(instance, Preconditions.checkNotNull(component.dataSource(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setSessionPersistCache(instance, Preconditions.checkNotNull(component.appConfig(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setPreferencesHelper(instance, createAppPreferences());
    TrackerDependenciesInjector.setEncryptedSharedPreferenceHelper(instance, createSecureTokenStore());
    TrackerDependenciesInjector.setAppFlyerTracker(instance, Preconditions.checkNotNull(component.localStore(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setBrazeManager(instance, createNavigator());
    TrackerDependenciesInjector.setCognitoUserPool(instance, Preconditions.checkNotNull(component.cognitoUserPool(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Injects MainSearchFragment. It sets the six base fields, the location client, the full home
   * presenter with ads and one more preferences helper.
   */
  private MainSearchFragment injectMainSearchFragment2(MainSearchFragment instance) {
    BaseDependenciesInjector.setAnalyticTracker(instance, Preconditions.checkNotNull(component.dataSource(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setPreferencesHelper(instance, createAppPreferences());
    BaseDependenciesInjector.setEncryptedSharedPreferenceHelper(instance, createSecureTokenStore());
    BaseDependenciesInjector.setCognitoUserPool(instance, Preconditions.checkNotNull(component.cognitoUserPool(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setSessionPersistCache(instance, Preconditions.checkNotNull(component.appConfig(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setBrazeManager(instance, createNavigator());
    // Location client from the parent. Only this fragment and SearchFragment receive it.
    LocationClientInjector.setFusedLocationClient(instance, Preconditions.checkNotNull(component.fusedLocationClient(), "Cannot return null from a non-@Nullable component method"));
    // createCacheModule runs once per injection, so each fragment instance gets its own presenter
    // graph over the shared repositories.
    MainSearchFragmentInjector.injectPresenter(instance, createCacheModule());
    // Another new AppPreferences, separate from the one given to setPreferencesHelper and from the
    // one inside the content-card manager.
    MainSearchFragmentInjector.injectPreferenceHelper(instance, createAppPreferences());
    return instance;
  }

  /**
   * Same seven setters as the other activity injectors, applied to MartSeeAllActivity.
   */
  private MartSeeAllActivity injectMartSeeAllActivity2(MartSeeAllActivity instance) {
    TrackerDependenciesInjector.setAnalyticTracker(instance, Preconditions.checkNotNull(component.dataSource(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setSessionPersistCache(instance, Preconditions.checkNotNull(component.appConfig(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setPreferencesHelper(instance, createAppPreferences());
    TrackerDependenciesInjector.setEncryptedSharedPreferenceHelper(instance, createSecureTokenStore());
    TrackerDependenciesInjector.setAppFlyerTracker(instance, Preconditions.checkNotNull(component.localStore(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setBrazeManager(instance, createNavigator());
    TrackerDependenciesInjector.setCognitoUserPool(instance, Preconditions.checkNotNull(component.cognitoUserPool(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Injects SearchMartFragment the same way as SearchHotelFragment. Both get an
   * AppViewModelFactory whose map serves the hotel and the mart view model.
   */
  private SearchMartFragment injectSearchFragmentInternal(SearchMartFragment instance) {
    BaseDependenciesInjector.setAnalyticTracker(instance, Preconditions.checkNotNull(component.dataSource(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setPreferencesHelper(instance, createAppPreferences());
    BaseDependenciesInjector.setEncryptedSharedPreferenceHelper(instance, createSecureTokenStore());
    BaseDependenciesInjector.setCognitoUserPool(instance, Preconditions.checkNotNull(component.cognitoUserPool(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setSessionPersistCache(instance, Preconditions.checkNotNull(component.appConfig(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setBrazeManager(instance, createNavigator());
    SearchMartFragmentInjector.injectViewModelFactory(instance, createViewModelModule());
    return instance;
  }

  /**
   * Same seven setters as the other activity injectors, applied to SearchSeeAllActivity.
   */
  private SearchSeeAllActivity injectSearchSeeAllActivity2(SearchSeeAllActivity instance) {
    TrackerDependenciesInjector.setAnalyticTracker(instance, Preconditions.checkNotNull(component.dataSource(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setSessionPersistCache(instance, Preconditions.checkNotNull(component.appConfig(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setPreferencesHelper(instance, createAppPreferences());
    TrackerDependenciesInjector.setEncryptedSharedPreferenceHelper(instance, createSecureTokenStore());
    TrackerDependenciesInjector.setAppFlyerTracker(instance, Preconditions.checkNotNull(component.localStore(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setBrazeManager(instance, createNavigator());
    TrackerDependenciesInjector.setCognitoUserPool(instance, Preconditions.checkNotNull(component.cognitoUserPool(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Injects SearchFragment. It sets the base fields and the location client, then the reduced
   * presenter from createAnalytics, which has no ad use cases.
   */
  private SearchFragment injectMartFragmentInternal(SearchFragment instance) {
    BaseDependenciesInjector.setAnalyticTracker(instance, Preconditions.checkNotNull(component.dataSource(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setPreferencesHelper(instance, createAppPreferences());
    BaseDependenciesInjector.setEncryptedSharedPreferenceHelper(instance, createSecureTokenStore());
    BaseDependenciesInjector.setCognitoUserPool(instance, Preconditions.checkNotNull(component.cognitoUserPool(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setSessionPersistCache(instance, Preconditions.checkNotNull(component.appConfig(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setBrazeManager(instance, createNavigator());
    LocationClientInjector.setFusedLocationClient(instance, Preconditions.checkNotNull(component.fusedLocationClient(), "Cannot return null from a non-@Nullable component method"));
    SearchFragmentInjector.injectPresenter(instance, createAnalytics());
    return instance;
  }

  /**
   * Entry point for building a component; Builder.build lists the required inputs.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Two ad use cases over the one cached AdSource, plus a new ModelToEntityMapper. Each call
   * builds new use cases, but they share that AdSource.
   */
  private AdsPresenter createAdsPresenter() {
    return new AdsPresenter(createSearchCache(), createSearchCacheFactory(), new ModelToEntityMapper());
  }

  /**
   * Wraps a newly built view model map. It is used by the two fragments that obtain view models by
   * class.
   */
  private AppViewModelFactory createViewModelModule() {
    return new AppViewModelFactory(createErrorHandler());
  }

  /**
   * Content-card manager from the parent's context and a new AppPreferences made just for it.
   */
  private ContentCardManager createNavigator() {
    return new ContentCardManager(
        Preconditions.checkNotNull(component.context(), "Cannot return null from a non-@Nullable component method"),
        createAppPreferences());
  }

  /**
   * Sixth slot of DeliveryPointViewModel.
   */
  private ClearUseCase createSearchRepositoryModule() {
    return new ClearUseCase(
        Preconditions.checkNotNull(component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), deliveryPointRepositoryProvider.get());
  }

  /**
   * New instance per call over the parent's context. Nothing caches it, so each injection gets its
   * own.
   */
  private SecureTokenStore createSecureTokenStore() {
    return new SecureTokenStore(
        Preconditions.checkNotNull(component.context(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Also new per call; one injection may build several of these. MainSearchFragment, for example,
   * gets three: the preferences helper, the content-card manager's and the extra helper.
   */
  private AppPreferences createAppPreferences() {
    return new AppPreferences(
        Preconditions.checkNotNull(component.context(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Eleventh slot of DeliveryPointViewModel.
   */
  private SearchUseCase createSearchInteractor() {
    return new SearchUseCase(
        Preconditions.checkNotNull(component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), deliveryPointRepositoryProvider.get());
  }

  /**
   * Builds DeliveryPointViewModel from 14 collaborators in constructor order. The order is: load
   * settings, load detail, remove account, load list, create account, clear, fetch record, update
   * item, load count, dismiss, search, item store, submit request, fetch status. When editing this
   * list, go by each helper's return type rather than its name. The order matches the providers
   * passed to SearchViewModelFactory.create in initialize.
   */
  private DeliveryPointViewModel createSearchFactory() {
    return new DeliveryPointViewModel(createSharedPrefs(), createSearchService(), createErrors(), createSearchMapper(),
        createViewModelFactory(), createSearchRepositoryModule(), createSearchAnalytics(), createRepository(),
        createSearchWorker(), createSearchFragment(), createSearchInteractor(), createErrorsFactory(), createSearchStore(),
        createSearchTracker());
  }

  /**
   * Twelfth slot: it is built from the repository alone.
   */
  private ItemStore createErrorsFactory() {
    return new ItemStore(deliveryPointRepositoryProvider.get());
  }

  /**
   * Error mapper over the parent's Resources, new per presenter.
   */
  private ErrorMessageMapper createErrorBinder() {
    return new ErrorMessageMapper(
        Preconditions.checkNotNull(component.resources(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * First ad use case; it reads the cached AdSource, so building it triggers the whole ads chain
   * on first use.
   */
  private FetchByUrlUseCase createSearchCache() {
    return new FetchByUrlUseCase(
        Preconditions.checkNotNull(component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), adSourceProvider.get());
  }

  /**
   * Second ad use case, on the same AdSource instance as createSearchCache.
   */
  private FetchAllUseCase createSearchCacheFactory() {
    return new FetchAllUseCase(
        Preconditions.checkNotNull(component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), adSourceProvider.get());
  }

  /**
   * Fourth slot of DeliveryPointViewModel.
   */
  private LoadListUseCase createSearchMapper() {
    return new LoadListUseCase(
        Preconditions.checkNotNull(component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), deliveryPointRepositoryProvider.get());
  }

  /**
   * Second slot of DeliveryPointViewModel.
   */
  private LoadDetailUseCase createSearchService() {
    return new LoadDetailUseCase(
        Preconditions.checkNotNull(component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), deliveryPointRepositoryProvider.get());
  }

  /**
   * Thirteenth slot of DeliveryPointViewModel.
   */
  private SubmitRequestUseCase createSearchStore() {
    return new SubmitRequestUseCase(
        Preconditions.checkNotNull(component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), deliveryPointRepositoryProvider.get());
  }

  /**
   * Seventh slot of DeliveryPointViewModel.
   */
  private FetchRecordUseCase createSearchAnalytics() {
    return new FetchRecordUseCase(
        Preconditions.checkNotNull(component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), deliveryPointRepositoryProvider.get());
  }

  /**
   * Last slot of DeliveryPointViewModel.
   */
  private FetchStatusUseCase createSearchTracker() {
    return new FetchStatusUseCase(
        Preconditions.checkNotNull(component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), deliveryPointRepositoryProvider.get());
  }

  /**
   * Each public inject method forwards to its private counterpart and drops the returned instance.
   * The fields are set on the object passed in.
   */
  @Override
  public void injectMainSearchActivity(MainSearchActivity app) {
    injectMainSearchActivity2(app);
  }

  @Override
  public void injectSearchView(SearchHotelFragment app) {
    injectSearchSeeAllInternal(app);
  }

  @Override
  public void injectHotelSeeAllActivity(HotelSeeAllActivity app) {
    injectHotelSeeAllActivity2(app);
  }

  @Override
  public void injectSearchSeeAllActivity(SearchSeeAllActivity app) {
    injectSearchSeeAllActivity2(app);
  }

  @Override
  public void injectSearchPresenter(SearchMartFragment app) {
    injectSearchFragmentInternal(app);
  }

  @Override
  public void injectSearchScreen(SearchFragment app) {
    injectMartFragmentInternal(app);
  }

  @Override
  public void injectMartSeeAllActivity(MartSeeAllActivity app) {
    injectMartSeeAllActivity2(app);
  }

  @Override
  public void injectMainSearchFragment(MainSearchFragment app) {
    injectMainSearchFragment2(app);
  }

  /**
   * Stores the parent and then builds every provider field, so all providers exist before any
   * inject method can run.
   */
  private SearchComponentImpl(SearchModule searchModule, CommonComponent appComponent) {
    this.component = appComponent;
    initialize(searchModule, appComponent);
  }

  /**
   * Adapts the parent's client accessor to a Provider and reads it again on each get(). The APIs
   * built from it are cached by SingleCheck, so it is read when each of them is first built.
   */
  private static class SearchServiceProvider implements Provider<ApiClient> {
    private final CommonComponent appComponent;

    SearchServiceProvider(CommonComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApiClient get() {
      return Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the DeliveryPointTracker from the parent's preferences() on each get(). A null result
   * throws NullPointerException.
   */
  private static class ApiClientProvider implements Provider<DeliveryPointTracker> {
    private final CommonComponent appComponent;

    ApiClientProvider(CommonComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DeliveryPointTracker get() {
      return Preconditions.checkNotNull(appComponent.preferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the parent's context to the DeliveryPointStore factory.
   */
  private static class ContextProvider implements Provider<Context> {
    private final CommonComponent appComponent;

    ContextProvider(CommonComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Subscriber scheduler adapter over featureSubscriberOnIO, called again on every get().
   */
  private static class SearchConfigProvider implements Provider<SchedulerHolder> {
    private final CommonComponent appComponent;

    SearchConfigProvider(CommonComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SchedulerHolder get() {
      return Preconditions.checkNotNull(appComponent.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Observer scheduler adapter over featureObserverOn, called again on every get().
   */
  private static class SearchConfigFactoryProvider implements Provider<SchedulerHolder> {
    private final CommonComponent appComponent;

    SearchConfigFactoryProvider(CommonComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SchedulerHolder get() {
      return Preconditions.checkNotNull(appComponent.featureObserverOn(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Resources adapter used by the two result mappers and by the error mapper providers.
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

  /**
   * Collects inputs for the component. No setter exists for searchModule, so build supplies a
   * default one.
   */
  public static final class Builder {
    private SearchModule searchModule;

    private CommonComponent appComponent;

    private Builder() {
    }

    /**
     * A repeated build on one builder reuses the module set by the first call but returns a new
     * component with separate caches.
     */
    public SearchComponent build() {
      if (searchModule == null) {
        this.searchModule = new SearchModule();
      }
      // Throws IllegalStateException when appComponent was never set.
      Preconditions.checkBuilderRequirement(appComponent, CommonComponent.class);
      return new SearchComponentImpl(searchModule, appComponent);
    }

    /**
     * Rejects null at once with NullPointerException, so a null parent fails here instead of in
     * build. Returns this so that calls can be chained.
     */
    public Builder appComponent(CommonComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
