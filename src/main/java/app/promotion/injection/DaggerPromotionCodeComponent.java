/*
 * Wires the promotion-code screens to their dependencies. A Builder requires a CommonComponent and
 * creates default PromotionModule and ServiceModule instances. The constructor then runs
 * initialize once, which builds a provider graph in dependency order: from CommonComponent
 * adapters, through the API, repository and use-case providers, up to the view-model providers.
 * The three inject methods later fill a fragment or an activity with objects read from
 * CommonComponent. For the fragment and the web-view activity they also supply a view-model
 * factory over the PromoCodeViewModel and PromoCodeViewModel2 providers.
 */
package app.promotion.injection;

import android.content.res.Resources;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;

import javax.inject.Provider;

import app.basket.api2.BasketApi;

import app.basket.order.BasketOrderingRepository;
import basketdata.BasketOrderingRepositoryFactory;
import app.basket.order.ListOrderMenuStore;

import basketdi.ProvideBasketApiFactory;
import basketdi.ProvideListOrderMenuStoreFactory;
import basketdi.ProvideOrderMenuStateFactory;
import app.basket.di3.ServiceModule;

import app.basket.api.BasketFacade;
import basketfacade.BasketFacadeFactory;

import basketmapper.BasketItemMapperFactory;
import basketmapper.BasketMapper;
import basketmapper.BasketMapperFactory;
import basketmapper.BasketResponseMapperFactory;
import basketmapper.OrderMenuMapperFactory;

import app.basket.usecase2.AccountListLoader;
import basketusecase.AccountListLoaderFactory;
import app.basket.usecase2.ContactListLoader;
import basketusecase.ContactListLoaderFactory;
import app.basket.usecase2.DetailLoader;
import basketusecase.DetailLoaderFactory;
import app.basket.usecase2.EventListLoader;
import basketusecase.EventListLoaderFactory;
import app.basket.usecase2.FlagCheckUseCase;
import basketusecase.FlagCheckUseCaseFactory;
import app.basket.usecase2.FlagLoader;
import basketusecase.FlagLoaderFactory;
import app.basket.usecase2.FlagNoArgUseCase;
import basketusecase.FlagNoArgUseCaseFactory;
import app.basket.usecase2.FlagQueryUseCase;
import basketusecase.FlagQueryUseCaseFactory;
import app.basket.usecase2.HistoryLoader;
import basketusecase.HistoryLoaderFactory;
import app.basket.usecase2.ItemActionUseCase;
import basketusecase.ItemActionUseCaseFactory;
import app.basket.usecase2.ItemQueryUseCase;
import basketusecase.ItemQueryUseCaseFactory;
import app.basket.usecase2.LastOrderDetailUseCase;
import basketusecase.LastOrderDetailUseCaseFactory;
import app.basket.usecase2.LastOrderIdUseCase;
import basketusecase.LastOrderIdUseCaseFactory;
import app.basket.usecase2.ListActionUseCase;
import basketusecase.ListActionUseCaseFactory;
import app.basket.usecase2.OrderCheckUseCase;
import basketusecase.OrderCheckUseCaseFactory;
import app.basket.usecase2.OrderFlagUseCase;
import basketusecase.OrderFlagUseCaseFactory;
import app.basket.usecase2.OrderMenuCheckUseCase;
import basketusecase.OrderMenuCheckUseCaseFactory;
import app.basket.usecase2.OrderMenuFetchUseCase;
import basketusecase.OrderMenuFetchUseCaseFactory;
import app.basket.usecase2.OrderMenuFlagUseCase;
import basketusecase.OrderMenuFlagUseCaseFactory;
import app.basket.usecase2.OrderMenuQueryUseCase;
import basketusecase.OrderMenuQueryUseCaseFactory;
import app.basket.usecase2.RequestQueryUseCase;
import basketusecase.RequestQueryUseCaseFactory;
import app.basket.usecase2.ServiceActionUseCase;
import basketusecase.ServiceActionUseCaseFactory;
import app.basket.usecase2.ServiceListUseCase;
import basketusecase.ServiceListUseCaseFactory;
import app.basket.usecase2.SetLastOrderServiceUseCase;
import basketusecase.SetLastOrderServiceUseCaseFactory;
import app.basket.usecase2.StatusLoader;
import basketusecase.StatusLoaderFactory;
import app.basket.usecase2.SummaryLoader;
import basketusecase.SummaryLoaderFactory;
import app.basket.usecase2.TotalsLoader;
import basketusecase.TotalsLoaderFactory;

import app.basket.controller.BasketOrderingViewModel;
import basketviewmodel.BasketOrderingViewModelFactory;

import app.contentcards.ContentCardManager;

import app.util3.DateFormatter;
import app.util3.ResourcesFactory;

import app.di3.CommonComponent;

import app.errors.factories.ResourceErrorFactory;

import menumapper.MenuCategoryMapperFactory;
import menumapper.MenuItemMapperFactory;
import menumapper.MenuMapperFactory;
import menumapper.MenuOptionDisplayMapperFactory;
import menumapper.MenuOptionMapperFactory;
import menumapper.MenuPriceDisplayMapperFactory;
import menumapper.MenuPriceMapperFactory;

import network.ApiClient;

import app.order.OrderMenuState;

import payment.gateway.PaymentGateway;
import payment.PaymentGatewayFactory;

import app.common.prefs.AppPreferences;
import app.common.prefs.SecureTokenStore;

import app.promo.PromoCodeViewModel;
import app.promo.PromoCodeViewModel2;
import promocode.PromoCodeViewModel2Factory;
import promocode.PromoCodeViewModelFactory;

import promotion.api.PromotionApi;

import payment.mapper2.ProductBundleMapper;
import promotiondisplay.ProductBundleMapperFactory;
import promotiondisplay.PromotionDisplayMapperFactory;
import promotiondisplay.PromotionTextMapperFactory;
import payment.mapper2.SingleItemMapper;
import promotiondisplay.SingleItemMapperFactory;

import promotionfragment.PromotionCodeFragmentInjector;

import promotionmapper.EntityWrapperMapperFactory;
import promotionmapper.PromotionCodeMapperFactory;
import promotionmapper.PromotionListMapperFactory;
import promotionmapper.SimpleEntityMapperFactory;

import promotion4.PromotionRepository;

import app.tracking2.RequestDetailUseCase;
import promotionusecase.RequestDetailUseCaseFactory;
import app.tracking2.RequestHistoryUseCase;
import promotionusecase.RequestHistoryUseCaseFactory;
import app.tracking2.RequestListUseCase;
import promotionusecase.RequestListUseCaseFactory;
import app.tracking2.RequestStatusUseCase;
import promotionusecase.RequestStatusUseCaseFactory;

import app.promotion4.PromotionCodeViewModel;
import promotionviewmodel.PromotionCodeViewModelFactory;

import promotionwebview.PromotionCodeWebViewActivityInjector;

import app.rx.scheduler.SchedulerHolder;

import th.co.selrira.common.base.BaseDependenciesInjector;
import th.co.selrira.common.base.TrackerDependenciesInjector;
import th.co.selrira.common.errors.ErrorMessageMapper;
import th.co.selrira.features.promotions.activity.PromotionCodeActivity;
import th.co.selrira.features.promotions.activity.PromotionCodeWebViewActivity;
import th.co.selrira.features.promotions.fragment.PromotionCodeFragment;

import app.viewmodel.AppViewModelFactory;

public final class DaggerPromotionCodeComponent implements PromotionComponent {
  /**
   * Kept after construction for the inject methods and helper getters, which read context, tracker
   * and config objects from it on every call.
   */
  private final CommonComponent commonComponent;

  /**
   * Cached by SingleCheck, so later requests return the first PromotionApi this component
   * obtained.
   */
  private Provider<PromotionApi> provideBindingProvider;

  private Provider<PaymentGateway> providePayServiceProvider;

  /**
   * Also cached by SingleCheck, so all four promotion use cases share one PromotionRepository per
   * component.
   */
  private Provider<PromotionRepository> provideServiceProvider;

  private Provider<RequestListUseCase> providePromoListCaseProvider;

  private Provider<RequestStatusUseCase> providePromoStatusCaseProvider;

  private Provider<RequestDetailUseCase> providePromoDetailCaseProvider;

  private Provider<RequestHistoryUseCase> providePromoHistoryCaseProvider;

  private Provider<DateFormatter> provideDateFormatProvider;

  private Provider<ProductBundleMapper> gPromoBundleMappererProvider;

  private Provider<SingleItemMapper> gPromoSingleItemMappererProvider;

  /**
   * Feeds both the PromoCodeViewModel provider and the PromoCodeViewModel2 provider.
   */
  private Provider<PromotionCodeViewModel> promotionCodeViewModelProvider;

  /**
   * Returns CommonComponent.featureSubscriberOnIO() on each get. It is the first scheduler
   * argument of every use-case factory.
   */
  private Provider<SchedulerHolder> subscriberOnProvider;

  /**
   * Returns CommonComponent.featureObserverOn() on each get. It is the second scheduler argument
   * of every use-case factory.
   */
  private Provider<SchedulerHolder> observerOnProvider;

  private Provider<ApiClient> apiClientProvider;

  private Provider<BasketApi> provideBasketApiProvider;

  private Provider<BasketFacade> provideBasketFacadeProvider;

  /**
   * Not cached, so each use case that asks for a repository may receive a separate instance.
   */
  private Provider<BasketOrderingRepository> basketOrderingRepositoryProvider;

  private Provider<ItemQueryUseCase> itemQueryUseCaseProvider;

  private Provider<OrderMenuState> orderMenuStateProvider;

  /**
   * Cached, and built from the cached OrderMenuState, so all store-based use cases share one store
   * and one state per component.
   */
  private Provider<ListOrderMenuStore> listOrderMenuStoreProvider;

  private Provider<OrderMenuFetchUseCase> orderMenuFetchUseCaseProvider;

  private Provider<EventListLoader> eventListLoaderProvider;

  private Provider<OrderMenuQueryUseCase> orderMenuQueryUseCaseProvider;

  private Provider<AccountListLoader> accountListLoaderProvider;

  private Provider<FlagNoArgUseCase> flagNoArgUseCaseProvider;

  private Provider<ServiceListUseCase> serviceListUseCaseProvider;

  private Provider<TotalsLoader> totalsLoaderProvider;

  private Provider<HistoryLoader> historyLoaderProvider;

  private Provider<RequestQueryUseCase> requestQueryUseCaseProvider;

  private Provider<ListActionUseCase> listActionUseCaseProvider;

  private Provider<StatusLoader> statusLoaderProvider;

  private Provider<OrderMenuFlagUseCase> orderMenuFlagUseCaseProvider;

  private Provider<LastOrderDetailUseCase> lastOrderDetailUseCaseProvider;

  private Provider<ContactListLoader> contactListLoaderProvider;

  private Provider<OrderMenuCheckUseCase> orderMenuCheckUseCaseProvider;

  private Provider<LastOrderIdUseCase> lastOrderIdUseCaseProvider;

  private Provider<SetLastOrderServiceUseCase> setLastOrderServiceUseCaseProvider;

  private Provider<DetailLoader> detailLoaderProvider;

  private Provider<FlagQueryUseCase> flagQueryUseCaseProvider;

  private Provider<SummaryLoader> summaryLoaderProvider;

  private Provider<OrderFlagUseCase> orderFlagUseCaseProvider;

  private Provider<FlagCheckUseCase> flagCheckUseCaseProvider;

  private Provider<FlagLoader> flagLoaderProvider;

  private Provider<OrderCheckUseCase> orderCheckUseCaseProvider;

  private Provider<ServiceActionUseCase> serviceActionUseCaseProvider;

  private Provider<ItemActionUseCase> itemActionUseCaseProvider;

  /**
   * Passed to both promo-code view-model providers together with promotionCodeViewModelProvider.
   */
  private Provider<BasketOrderingViewModel> basketOrderingViewModelProvider;

  private Provider<Resources> resourceProvider;

  private Provider<BasketMapper> basketMapperProvider;

  private Provider<ErrorMessageMapper> errorMessageMapperProvider;

  private Provider<PromoCodeViewModel> promoCodeViewModelProvider;

  private Provider<PromoCodeViewModel2> promoCodeViewModel2Provider;

  /**
   * Private, so instances come only from Builder.build, which guarantees a non-null
   * CommonComponent.
   */
  private DaggerPromotionCodeComponent(PromotionModule promotionModuleParam,
      ServiceModule serviceModuleParam,
      CommonComponent commonComponentParam) {
    this.commonComponent = commonComponentParam;
    // Must run inside the constructor because the inject methods and
    // getMapOfClassOfAndProviderOfViewModel read the provider fields it assigns.
    initialize(promotionModuleParam, serviceModuleParam, commonComponentParam);
  }

  /**
   * Each call returns a fresh Builder with no component set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new SecureTokenStore on each call. Each inject method therefore receives two separate
   * instances: one passed directly and one inside its ContentCardManager.
   */
  private SecureTokenStore getSecureTokenStore() {
    // checkNotNull throws a NullPointerException carrying this message when CommonComponent
    // returns null. The same guard protects every CommonComponent read in this class.
    return new SecureTokenStore(Preconditions.checkNotNull(commonComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Uses a fresh context read and a fresh SecureTokenStore; nothing here is shared between calls.
   */
  private ContentCardManager getContentCardManager() {
    return new ContentCardManager(Preconditions.checkNotNull(commonComponent.context(), "Cannot return null from a non-@Nullable component method"), getSecureTokenStore());
  }

  /**
   * A new AppPreferences per call; preferences are not cached here.
   */
  private AppPreferences getAppPreferences() {
    return new AppPreferences(Preconditions.checkNotNull(commonComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Keys are the two view-model classes. The raw Provider casts let the typed providers fit the
   * Provider<ViewModel> value type. ImmutableMap.of would reject duplicate keys, and the two
   * classes here differ.
   */
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
    return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(PromoCodeViewModel.class, (Provider) promoCodeViewModelProvider, PromoCodeViewModel2.class, (Provider) promoCodeViewModel2Provider);
  }

  /**
   * A new factory for each injection. It receives the provider map, not built view models.
   */
  private AppViewModelFactory getAppViewModelFactory() {
    return new AppViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
  }

  /**
   * Assigns every provider field exactly once. Each factory receives the provider values current
   * at its create call, so a field must be assigned before any line that passes it. Moving a line
   * above its inputs would hand that factory a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final PromotionModule promotionModuleParam,
      final ServiceModule serviceModuleParam, final CommonComponent commonComponentParam) {
    // The three CommonComponent adapters come first because nearly every later factory takes them.
    this.subscriberOnProvider = new AppContextProvider(commonComponentParam);
    this.observerOnProvider = new ActivityContextProvider(commonComponentParam);
    this.apiClientProvider = new ServiceProvider(commonComponentParam);
    // SingleCheck caches the first result it obtains. The basket API is then reused by the facade
    // and everything built on it.
    this.provideBasketApiProvider = SingleCheck.provider(ProvideBasketApiFactory.create(serviceModuleParam, apiClientProvider));
    this.provideBasketFacadeProvider = BasketFacadeFactory.create(provideBasketApiProvider);
    // The five mapper factories are created inline because they take no providers. The repository
    // itself is not wrapped in SingleCheck.
    this.basketOrderingRepositoryProvider = BasketOrderingRepositoryFactory.create(provideBasketFacadeProvider, BasketResponseMapperFactory.create(), MenuMapperFactory.create(), MenuOptionMapperFactory.create(), MenuPriceMapperFactory.create(), MenuCategoryMapperFactory.create());
    // Basket use cases fall into two groups: those like this one read
    // basketOrderingRepositoryProvider, while OrderMenuFetchUseCase and similar ones read
    // listOrderMenuStoreProvider.
    this.itemQueryUseCaseProvider = ItemQueryUseCaseFactory.create(subscriberOnProvider, observerOnProvider, basketOrderingRepositoryProvider);
    // Cached, so the store provider below always wraps the same state object.
    this.orderMenuStateProvider = SingleCheck.provider(ProvideOrderMenuStateFactory.create(serviceModuleParam));
    // Cached over the cached state, so list-based use cases all see one store.
    this.listOrderMenuStoreProvider = SingleCheck.provider(ProvideListOrderMenuStoreFactory.create(serviceModuleParam, orderMenuStateProvider, OrderMenuMapperFactory.create()));
    this.orderMenuFetchUseCaseProvider = OrderMenuFetchUseCaseFactory.create(subscriberOnProvider, observerOnProvider, listOrderMenuStoreProvider);
    this.eventListLoaderProvider = EventListLoaderFactory.create(subscriberOnProvider, observerOnProvider, listOrderMenuStoreProvider);
    this.orderMenuQueryUseCaseProvider = OrderMenuQueryUseCaseFactory.create(subscriberOnProvider, observerOnProvider, listOrderMenuStoreProvider);
    this.accountListLoaderProvider = AccountListLoaderFactory.create(subscriberOnProvider, observerOnProvider, listOrderMenuStoreProvider);
    this.flagNoArgUseCaseProvider = FlagNoArgUseCaseFactory.create(subscriberOnProvider, observerOnProvider, listOrderMenuStoreProvider);
    this.serviceListUseCaseProvider = ServiceListUseCaseFactory.create(subscriberOnProvider, observerOnProvider, basketOrderingRepositoryProvider);
    this.totalsLoaderProvider = TotalsLoaderFactory.create(subscriberOnProvider, observerOnProvider, basketOrderingRepositoryProvider);
    this.historyLoaderProvider = HistoryLoaderFactory.create(subscriberOnProvider, observerOnProvider, basketOrderingRepositoryProvider);
    this.requestQueryUseCaseProvider = RequestQueryUseCaseFactory.create(subscriberOnProvider, observerOnProvider, basketOrderingRepositoryProvider);
    this.listActionUseCaseProvider = ListActionUseCaseFactory.create(subscriberOnProvider, observerOnProvider, basketOrderingRepositoryProvider);
    this.statusLoaderProvider = StatusLoaderFactory.create(subscriberOnProvider, observerOnProvider, basketOrderingRepositoryProvider);
    this.orderMenuFlagUseCaseProvider = OrderMenuFlagUseCaseFactory.create(subscriberOnProvider, observerOnProvider, listOrderMenuStoreProvider);
    this.lastOrderDetailUseCaseProvider = LastOrderDetailUseCaseFactory.create(subscriberOnProvider, observerOnProvider, listOrderMenuStoreProvider);
    this.contactListLoaderProvider = ContactListLoaderFactory.create(subscriberOnProvider, observerOnProvider, listOrderMenuStoreProvider);
    this.orderMenuCheckUseCaseProvider = OrderMenuCheckUseCaseFactory.create(subscriberOnProvider, observerOnProvider, listOrderMenuStoreProvider);
    this.lastOrderIdUseCaseProvider = LastOrderIdUseCaseFactory.create(subscriberOnProvider, observerOnProvider, listOrderMenuStoreProvider);
    this.setLastOrderServiceUseCaseProvider = SetLastOrderServiceUseCaseFactory.create(subscriberOnProvider, observerOnProvider, listOrderMenuStoreProvider);
    this.detailLoaderProvider = DetailLoaderFactory.create(subscriberOnProvider, observerOnProvider, basketOrderingRepositoryProvider);
    this.flagQueryUseCaseProvider = FlagQueryUseCaseFactory.create(subscriberOnProvider, observerOnProvider, listOrderMenuStoreProvider);
    this.summaryLoaderProvider = SummaryLoaderFactory.create(subscriberOnProvider, observerOnProvider, basketOrderingRepositoryProvider);
    this.orderFlagUseCaseProvider = OrderFlagUseCaseFactory.create(subscriberOnProvider, observerOnProvider, listOrderMenuStoreProvider);
    this.flagCheckUseCaseProvider = FlagCheckUseCaseFactory.create(subscriberOnProvider, observerOnProvider, listOrderMenuStoreProvider);
    this.flagLoaderProvider = FlagLoaderFactory.create(subscriberOnProvider, observerOnProvider, listOrderMenuStoreProvider);
    this.orderCheckUseCaseProvider = OrderCheckUseCaseFactory.create(subscriberOnProvider, observerOnProvider, listOrderMenuStoreProvider);
    this.serviceActionUseCaseProvider = ServiceActionUseCaseFactory.create(subscriberOnProvider, observerOnProvider, basketOrderingRepositoryProvider);
    this.itemActionUseCaseProvider = ItemActionUseCaseFactory.create(subscriberOnProvider, observerOnProvider, basketOrderingRepositoryProvider);
    // Takes 31 positional inputs, with four mapper factories created inline. It is not cached, so
    // each get builds a new BasketOrderingViewModel from the providers above.
    this.basketOrderingViewModelProvider = BasketOrderingViewModelFactory.create(itemQueryUseCaseProvider, orderMenuFetchUseCaseProvider, eventListLoaderProvider, orderMenuQueryUseCaseProvider, accountListLoaderProvider, flagNoArgUseCaseProvider, serviceListUseCaseProvider, totalsLoaderProvider, historyLoaderProvider, MenuItemMapperFactory.create(), requestQueryUseCaseProvider, MenuOptionDisplayMapperFactory.create(), listActionUseCaseProvider, statusLoaderProvider, MenuPriceDisplayMapperFactory.create(), orderMenuFlagUseCaseProvider, lastOrderDetailUseCaseProvider, contactListLoaderProvider, orderMenuCheckUseCaseProvider, lastOrderIdUseCaseProvider, setLastOrderServiceUseCaseProvider, detailLoaderProvider, BasketItemMapperFactory.create(), flagQueryUseCaseProvider, summaryLoaderProvider, orderFlagUseCaseProvider, flagCheckUseCaseProvider, flagLoaderProvider, orderCheckUseCaseProvider, serviceActionUseCaseProvider, itemActionUseCaseProvider);
    // The promotion branch reuses apiClientProvider. Its PromotionApi is cached, and
    // PaymentGatewayFactory on the next line builds gateways from it.
    this.provideBindingProvider = SingleCheck.provider(ProvideBindingFactory.create(promotionModuleParam, apiClientProvider));
    this.providePayServiceProvider = PaymentGatewayFactory.create(provideBindingProvider);
    // A cached repository built from the payment gateway provider and four input-free mapper
    // factories. The four promotion use cases below all read this instance.
    this.provideServiceProvider = SingleCheck.provider(ProvideServiceFactory.create(promotionModuleParam, providePayServiceProvider, PromotionListMapperFactory.create(), EntityWrapperMapperFactory.create(), PromotionCodeMapperFactory.create(), SimpleEntityMapperFactory.create()));
    this.providePromoListCaseProvider = RequestListUseCaseFactory.create(subscriberOnProvider, observerOnProvider, provideServiceProvider);
    this.providePromoStatusCaseProvider = RequestStatusUseCaseFactory.create(subscriberOnProvider, observerOnProvider, provideServiceProvider);
    this.providePromoDetailCaseProvider = RequestDetailUseCaseFactory.create(subscriberOnProvider, observerOnProvider, provideServiceProvider);
    this.providePromoHistoryCaseProvider = RequestHistoryUseCaseFactory.create(subscriberOnProvider, observerOnProvider, provideServiceProvider);
    // Resources are read from CommonComponent on each get. The date formatter, basket mapper and
    // error-message mapper are all built from this provider.
    this.resourceProvider = new ResourcesProvider(commonComponentParam);
    this.provideDateFormatProvider = ResourcesFactory.create(resourceProvider);
    this.gPromoBundleMappererProvider = ProductBundleMapperFactory.create(provideDateFormatProvider);
    this.gPromoSingleItemMappererProvider = SingleItemMapperFactory.create(provideDateFormatProvider);
    // Eight inputs: four promotion use cases, two mappers that share provideDateFormatProvider,
    // and two inline mapper factories.
    this.promotionCodeViewModelProvider = PromotionCodeViewModelFactory.create(providePromoListCaseProvider, providePromoStatusCaseProvider, providePromoDetailCaseProvider, providePromoHistoryCaseProvider, gPromoBundleMappererProvider, gPromoSingleItemMappererProvider, PromotionDisplayMapperFactory.create(), PromotionTextMapperFactory.create());
    this.basketMapperProvider = BasketMapperFactory.create(resourceProvider);
    this.errorMessageMapperProvider = ResourceErrorFactory.create(resourceProvider);
    // PromoCodeViewModel and PromoCodeViewModel2 take the same five kinds of input, with the first
    // two in swapped positions. A separate PromotionDisplayMapperFactory is created for each.
    this.promoCodeViewModelProvider = PromoCodeViewModelFactory.create(basketOrderingViewModelProvider, promotionCodeViewModelProvider, basketMapperProvider, PromotionDisplayMapperFactory.create(), errorMessageMapperProvider);
    this.promoCodeViewModel2Provider = PromoCodeViewModel2Factory.create(promotionCodeViewModelProvider, basketOrderingViewModelProvider, basketMapperProvider, PromotionDisplayMapperFactory.create(), errorMessageMapperProvider);
  }

  @Override
  public void injectFragment(PromotionCodeFragment fragment) {
    // Delegates to the private injector, which sets the fields in place; the instance it returns
    // is not needed here.
    injectPromotionCodeFragment(fragment);
  }

  @Override
  public void injectWebViewActivity(PromotionCodeWebViewActivity activity) {
    injectPromotionCodeWebViewActivity(activity);
  }

  @Override
  public void injectActivity(PromotionCodeActivity activity) {
    injectPromotionCodeActivity(activity);
  }

  private PromotionCodeFragment injectPromotionCodeFragment(
      PromotionCodeFragment instance) {
    // Fragment fields are set through BaseDependenciesInjector and activity fields through
    // TrackerDependenciesInjector. Each setter receives a freshly read or freshly built object.
    BaseDependenciesInjector.setAnalyticTracker(instance, Preconditions.checkNotNull(commonComponent.dataSource(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setEncryptedSharedPreferenceHelper(instance, getSecureTokenStore());
    BaseDependenciesInjector.setPreferencesHelper(instance, getAppPreferences());
    BaseDependenciesInjector.setCognitoUserPool(instance, Preconditions.checkNotNull(commonComponent.cognitoUserPool(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setSessionPersistCache(instance, Preconditions.checkNotNull(commonComponent.appConfig(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setBrazeManager(instance, getContentCardManager());
    // Only the fragment and the web-view activity receive a view-model factory;
    // PromotionCodeActivity gets none.
    PromotionCodeFragmentInjector.setViewModelFactory(instance, getAppViewModelFactory());
    return instance;
  }

  private PromotionCodeWebViewActivity injectPromotionCodeWebViewActivity(
      PromotionCodeWebViewActivity instance) {
    // Activities get seven dependencies, one more than the fragment: they also receive
    // commonComponent.localStore().
    TrackerDependenciesInjector.setAnalyticTracker(instance, Preconditions.checkNotNull(commonComponent.dataSource(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setSessionPersistCache(instance, Preconditions.checkNotNull(commonComponent.appConfig(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setEncryptedSharedPreferenceHelper(instance, getSecureTokenStore());
    TrackerDependenciesInjector.setPreferencesHelper(instance, getAppPreferences());
    TrackerDependenciesInjector.setAppFlyerTracker(instance, Preconditions.checkNotNull(commonComponent.localStore(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setBrazeManager(instance, getContentCardManager());
    TrackerDependenciesInjector.setCognitoUserPool(instance, Preconditions.checkNotNull(commonComponent.cognitoUserPool(), "Cannot return null from a non-@Nullable component method"));
    // A fresh AppViewModelFactory built over the same two cached provider fields.
    PromotionCodeWebViewActivityInjector.setViewModelFactory(instance, getAppViewModelFactory());
    return instance;
  }

  /**
   * The same seven tracker setters as the web-view activity, without a view-model factory.
   */
  private PromotionCodeActivity injectPromotionCodeActivity(PromotionCodeActivity instance) {
    TrackerDependenciesInjector.setAnalyticTracker(instance, Preconditions.checkNotNull(commonComponent.dataSource(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setSessionPersistCache(instance, Preconditions.checkNotNull(commonComponent.appConfig(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setEncryptedSharedPreferenceHelper(instance, getSecureTokenStore());
    TrackerDependenciesInjector.setPreferencesHelper(instance, getAppPreferences());
    TrackerDependenciesInjector.setAppFlyerTracker(instance, Preconditions.checkNotNull(commonComponent.localStore(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setBrazeManager(instance, getContentCardManager());
    TrackerDependenciesInjector.setCognitoUserPool(instance, Preconditions.checkNotNull(commonComponent.cognitoUserPool(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the inputs for one component; build may be called again to get another, independent
   * component.
   */
  public static final class Builder {
    private PromotionModule promotionModule;

    private ServiceModule serviceModule;

    private CommonComponent appComponent;

    private Builder() {
    }

    public PromotionComponent build() {
      // No setter exists for either module, so build always creates both with their no-argument
      // constructors.
      if (promotionModule == null) {
        this.promotionModule = new PromotionModule();
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      // Throws IllegalStateException if setAppComponent was never called.
      Preconditions.checkBuilderRequirement(appComponent, CommonComponent.class);
      // Each call returns a new component with its own SingleCheck caches.
      return new DaggerPromotionCodeComponent(promotionModule, serviceModule, appComponent);
    }

    public Builder setAppComponent(CommonComponent appComponentParam) {
      // Rejects null at once with a NullPointerException, so build can fail only when this setter
      // is skipped.
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }
  }

  /**
   * Reads featureSubscriberOnIO() on every get. No caching happens here, so any sharing of the
   * holder depends on CommonComponent.
   */
  private static class AppContextProvider implements Provider<SchedulerHolder> {
    private final CommonComponent commonComponent;

    AppContextProvider(CommonComponent commonComponent) {
      this.commonComponent = commonComponent;
    }

    @Override
    public SchedulerHolder get() {
      return Preconditions.checkNotNull(commonComponent.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads featureObserverOn() on every get, with no caching of its own.
   */
  private static class ActivityContextProvider implements Provider<SchedulerHolder> {
    private final CommonComponent commonComponent;

    ActivityContextProvider(CommonComponent commonComponent) {
      this.commonComponent = commonComponent;
    }

    @Override
    public SchedulerHolder get() {
      return Preconditions.checkNotNull(commonComponent.featureObserverOn(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by both the basket and the promotion API providers, each of which caches what it builds
   * from this client.
   */
  private static class ServiceProvider implements Provider<ApiClient> {
    private final CommonComponent commonComponent;

    ServiceProvider(CommonComponent commonComponent) {
      this.commonComponent = commonComponent;
    }

    @Override
    public ApiClient get() {
      return Preconditions.checkNotNull(commonComponent.apiClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads resources() on every get. The three resource-based mappers each take this provider.
   */
  private static class ResourcesProvider implements Provider<Resources> {
    private final CommonComponent commonComponent;

    ResourcesProvider(CommonComponent commonComponent) {
      this.commonComponent = commonComponent;
    }

    @Override
    public Resources get() {
      return Preconditions.checkNotNull(commonComponent.resources(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
