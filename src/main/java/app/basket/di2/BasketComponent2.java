/*
 * Builds the object graph for the basket screens. The builder takes the shared CommonComponent and
 * fills in the four modules, and the constructor runs initialize, which chains provider objects
 * from schedulers and Retrofit through APIs, repositories and use cases up to view models. The
 * four public inject methods then fill activities and fragments through static setter helpers,
 * using objects read from CommonComponent or built fresh on each call. Fragments also get an
 * AppViewModelFactory whose map holds only the OrderMenuViewModel and BasketMartViewModel
 * providers, so every provider field must already be set before any inject method runs.
 */
package app.basket.di2;

import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.ViewModel;

import address.api.SavedAddressApi;
import address.gateway.AddressGateway;
import app.address.gateway.AddressGatewayFactory;
import app.basket.api.BasketFacade;
import app.basket.api.BasketFacadeFactory;
import app.basket.api2.BasketApi;
import app.basket.controller.BasketOrderingViewModel;
import app.basket.controller.BasketOrderingViewModelFactory;
import app.basket.di3.BasketApiFactory;
import app.basket.di3.ListOrderMenuStoreFactory;
import app.basket.di3.OrderMenuStateFactory;
import app.basket.di3.ServiceModule;
import app.basket.gateway.RemoteGateway;
import app.basket.gateway.RemoteGatewayFactory;
import app.basket.mapper.BasketDomainMapperFactory;
import app.basket.mapper.BasketMapper2;
import app.basket.mapper.BasketMapper2Factory;
import app.basket.mapper.BasketViewMapperFactory;
import app.basket.mapper.OrderMenuMapperFactory;
import app.basket.order.BasketOrderingRepository;
import app.basket.order.BasketOrderingRepositoryFactory;
import app.basket.order.ListOrderMenuStore;
import app.basket.remote.PaymentMethodApi;
import app.basket.usecase2.AccountListLoader;
import app.basket.usecase2.AccountListLoaderFactory;
import app.basket.usecase2.ContactListLoader;
import app.basket.usecase2.ContactListLoaderFactory;
import app.basket.usecase2.DetailLoader;
import app.basket.usecase2.DetailLoaderFactory;
import app.basket.usecase2.EventListLoader;
import app.basket.usecase2.EventListLoaderFactory;
import app.basket.usecase2.FlagCheckUseCase;
import app.basket.usecase2.FlagCheckUseCaseFactory;
import app.basket.usecase2.FlagLoader;
import app.basket.usecase2.FlagLoaderFactory;
import app.basket.usecase2.FlagNoArgUseCase;
import app.basket.usecase2.FlagNoArgUseCaseFactory;
import app.basket.usecase2.FlagQueryUseCase;
import app.basket.usecase2.FlagQueryUseCaseFactory;
import app.basket.usecase2.HistoryLoader;
import app.basket.usecase2.HistoryLoaderFactory;
import app.basket.usecase2.ItemActionUseCase;
import app.basket.usecase2.ItemActionUseCaseFactory;
import app.basket.usecase2.ItemQueryUseCase;
import app.basket.usecase2.ItemQueryUseCaseFactory;
import app.basket.usecase2.LastOrderDetailUseCase;
import app.basket.usecase2.LastOrderDetailUseCaseFactory;
import app.basket.usecase2.LastOrderIdUseCase;
import app.basket.usecase2.LastOrderIdUseCaseFactory;
import app.basket.usecase2.ListActionUseCase;
import app.basket.usecase2.ListActionUseCaseFactory;
import app.basket.usecase2.OrderCheckUseCase;
import app.basket.usecase2.OrderCheckUseCaseFactory;
import app.basket.usecase2.OrderFlagUseCase;
import app.basket.usecase2.OrderFlagUseCaseFactory;
import app.basket.usecase2.OrderMenuCheckUseCase;
import app.basket.usecase2.OrderMenuCheckUseCaseFactory;
import app.basket.usecase2.OrderMenuFetchUseCase;
import app.basket.usecase2.OrderMenuFetchUseCaseFactory;
import app.basket.usecase2.OrderMenuFlagUseCase;
import app.basket.usecase2.OrderMenuFlagUseCaseFactory;
import app.basket.usecase2.OrderMenuQueryUseCase;
import app.basket.usecase2.OrderMenuQueryUseCaseFactory;
import app.basket.usecase2.RequestQueryUseCase;
import app.basket.usecase2.RequestQueryUseCaseFactory;
import app.basket.usecase2.ServiceActionUseCase;
import app.basket.usecase2.ServiceActionUseCaseFactory;
import app.basket.usecase2.ServiceListUseCase;
import app.basket.usecase2.ServiceListUseCaseFactory;
import app.basket.usecase2.SetLastOrderServiceUseCase;
import app.basket.usecase2.SetLastOrderServiceUseCaseFactory;
import app.basket.usecase2.StatusLoader;
import app.basket.usecase2.StatusLoaderFactory;
import app.basket.usecase2.SummaryLoader;
import app.basket.usecase2.SummaryLoaderFactory;
import app.basket.usecase2.TotalsLoader;
import app.basket.usecase2.TotalsLoaderFactory;
import app.basket3.BasketItemMapperFactory;
import app.basket3.BasketMenuMapperFactory;
import app.basket3.BasketOptionMapperFactory;
import app.basket3.BasketPriceMapperFactory;
import app.basket3.BasketQuantityMapperFactory;
import app.basket3.BasketStoreMapperFactory;
import app.basket3.BasketSummaryMapperFactory;
import app.common.prefs.AppPreferences;
import app.common.prefs.DeliveryPointStore;
import app.common.prefs.DeliveryPointStoreFactory;
import app.common.prefs.SecureTokenStore;
import app.contentcards.ContentCardManager;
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
import app.deliverypoint.usecase.SubmitRequestUseCase;
import app.deliverypoint.usecase.SubmitRequestUseCaseFactory;
import app.deliverypoint.usecase.UpdateItemUseCase;
import app.deliverypoint.usecase.UpdateItemUseCaseFactory;
import app.deliverypoint2.DeliveryPointViewModel;
import app.deliverypoint2.SearchViewModelFactory;
import app.deliverypoint3.DeliveryPointRepository;
import app.di.providers2.PaymentMethodViewModel;
import app.di.providers2.ProviderFactory;
import app.di3.CommonComponent;
import app.errors.factories.ResourceErrorFactory;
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
import app.injection.providers.BasketMartViewModel;
import app.injection.providers.OrderDetailModelFactory;
import app.injection.providers.OrderMenuViewModel;
import app.injection.providers.OrderMenuViewModelFactory;
import app.mapper8.DisplayMapper;
import app.mapper8.DisplayMapperFactory;
import app.mapper8.DomainMapperFactory;
import app.injection.providers.ResultMapperFactory;
import app.mapper8.SummaryMapperFactory;
import app.order.DeliveryPointTracker;
import app.order.OrderMenuState;
import app.payment6.PaymentRepository;
import app.promotion4.PromotionCodeViewModel;
import app.promotion4.PromotionCodeViewModelFactory;
import promotion4.PromotionRepository;
import app.rx.scheduler.SchedulerHolder;
import app.tracking2.RequestDetailUseCase;
import app.tracking2.RequestDetailUseCaseFactory;
import app.tracking2.RequestHistoryUseCase;
import app.tracking2.RequestHistoryUseCaseFactory;
import app.tracking2.RequestListUseCase;
import app.tracking2.RequestListUseCaseFactory;
import app.tracking2.RequestStatusUseCase;
import app.tracking2.RequestStatusUseCaseFactory;
import app.util3.DateFormatter;
import app.util3.ResourcesFactory;
import app.viewmodel.AppViewModelFactory;

import com.google.common.collect.ImmutableMap;

import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;

import javax.inject.Provider;

import mapper.order.OrderModelMapperFactory;

import mart.basket.MartBasketFragment;
import mart.basket.MartBasketFragmentInjector;
import mart.basket.MartBasketReviewFragment;
import mart.basket.MartBasketReviewFragmentInjector;
import mart.mapper.MartMapperFactory;

import payment.gateway.PaymentGateway;
import payment.gateway.PaymentGatewayFactory;
import payment.mapper2.ProductBundleMapper;
import payment.mapper2.ProductBundleMapperFactory;
import payment.mapper2.ProductListMapperFactory;
import payment.mapper2.ProductPriceMapperFactory;
import payment.mapper2.SingleItemMapper;
import payment.mapper2.SingleItemMapperFactory;

import retrofit2.Retrofit;

import promotion.api.PromotionApi;
import promotion.mapper.PromotionCodeMapperFactory;
import promotion.mapper.PromotionDetailMapperFactory;
import promotion.mapper.PromotionListMapperFactory;
import promotion.mapper.PromotionStatusMapperFactory;

import th.co.selrira.common.base.BaseDependenciesInjector;
import th.co.selrira.common.base.TrackerDependenciesInjector;
import th.co.selrira.common.errors.ErrorMessageMapper;
import th.co.selrira.common.mapper.NoArgMapperFactory;
import th.co.selrira.common.mapper.OrderMapper;
import th.co.selrira.common.mapper.OrderMapperFactory;
import th.co.selrira.features.basket.activity.BasketMartActivity;
import th.co.selrira.features.basket.activity.BasketMenuModifierActivity;

public final class BasketComponent2 implements BasketComponent {
  /**
   * Parent component that supplies Context, Resources, schedulers, Retrofit and tracking helpers;
   * nothing read from it is cached in this class, and each read is null-checked where it is used.
   */
  private final CommonComponent component;

  /**
   * Passed as the first scheduler argument to every use case factory below; the adapter behind it
   * reads component.featureSubscriberOnIO() again on each get().
   */
  private Provider<SchedulerHolder> subscribeOnProvider;

  /**
   * Passed as the second scheduler argument to every use case factory; its adapter reads
   * component.featureObserverOn() on each get().
   */
  private Provider<SchedulerHolder> observeOnProvider;

  private Provider<Retrofit> retrofitProvider;

  /**
   * Wrapped in SingleCheck, so the API built from Retrofit is created once for this component and
   * shared by every BasketFacade it feeds.
   */
  private Provider<BasketApi> basketApiProvider;

  private Provider<BasketFacade> basketFacadeProvider;

  /**
   * Not wrapped in SingleCheck, so this component does not cache it; whether each get() builds a
   * new repository depends on BasketOrderingRepositoryFactory.
   */
  private Provider<BasketOrderingRepository> basketOrderingRepositoryProvider;

  private Provider<ItemQueryUseCase> itemQueryUseCaseProvider;

  /**
   * Cached; the same state object is handed to the ListOrderMenuStore factory, so the store and
   * anything reading the state see one instance.
   */
  private Provider<OrderMenuState> orderMenuStateProvider;

  /**
   * Cached store shared by every use case and loader created with listOrderMenuStoreProvider,
   * which is how those use cases see each other's changes.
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
   * Feeds both OrderMenuViewModelFactory and OrderDetailModelFactory, so both screen view models
   * are built on the same basket ordering view model provider.
   */
  private Provider<BasketOrderingViewModel> basketOrderingViewModelProvider;

  /**
   * Backs every mapper that needs Resources (order, basket, error message, date formatter and
   * display mapper).
   */
  private Provider<Resources> resourcesProvider;

  private Provider<OrderMapper> orderMapperProvider;

  private Provider<BasketMapper2> basketMapper2Provider;

  private Provider<ErrorMessageMapper> errorMessageMapperProvider;

  private Provider<OrderMenuViewModel> orderMenuViewModelProvider;

  private Provider<SavedAddressApi> savedAddressApiProvider;

  private Provider<AddressGateway> addressGatewayProvider;

  /**
   * Filled from component.preferences(), which the component exposes as a DeliveryPointTracker.
   */
  private Provider<DeliveryPointTracker> deliveryPointTrackerProvider;

  private Provider<Context> contextProvider;

  private Provider<DeliveryPointStore> deliveryPointStoreProvider;

  /**
   * Cached, so all fourteen delivery point use cases and the item store share one repository per
   * component.
   */
  private Provider<DeliveryPointRepository> deliveryPointRepositoryProvider;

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

  /**
   * Written fully qualified because the simple name SearchUseCase already refers to the
   * app.feature5 type that backs searchUseCaseProvider.
   */
  private Provider<app.deliverypoint.usecase.SearchUseCase> deliveryPointSearchUseCaseProvider;

  private Provider<ItemStore> itemStoreProvider;

  private Provider<SubmitRequestUseCase> submitRequestUseCaseProvider;

  private Provider<FetchStatusUseCase> fetchStatusUseCaseProvider;

  private Provider<DeliveryPointViewModel> deliveryPointViewModelProvider;

  private Provider<PaymentMethodApi> paymentMethodApiProvider;

  private Provider<RemoteGateway> remoteGatewayProvider;

  /**
   * Cached, so the six payment use cases share one repository per component.
   */
  private Provider<PaymentRepository> paymentRepositoryProvider;

  private Provider<SettingsUseCase> settingsUseCaseProvider;

  private Provider<HistoryUseCase> historyUseCaseProvider;

  private Provider<DetailUseCase> detailUseCaseProvider;

  private Provider<ListUseCase> listUseCaseProvider;

  private Provider<QuoteUseCase> quoteUseCaseProvider;

  private Provider<SearchUseCase> searchUseCaseProvider;

  private Provider<PaymentMethodViewModel> paymentMethodViewModelProvider;

  private Provider<PromotionApi> promotionApiProvider;

  private Provider<PaymentGateway> paymentGatewayProvider;

  /**
   * Cached, so the four request use cases share one promotion repository per component.
   */
  private Provider<PromotionRepository> promotionRepositoryProvider;

  private Provider<RequestListUseCase> requestListUseCaseProvider;

  private Provider<RequestStatusUseCase> requestStatusUseCaseProvider;

  private Provider<RequestDetailUseCase> requestDetailUseCaseProvider;

  /**
   * Built from Resources and shared by the product bundle and single item mappers.
   */
  private Provider<DateFormatter> dateFormatterProvider;

  private Provider<ProductBundleMapper> productBundleMapperProvider;

  private Provider<SingleItemMapper> singleItemMapperProvider;

  private Provider<PromotionCodeViewModel> promotionCodeViewModelProvider;

  private Provider<DisplayMapper> displayMapperProvider;

  private Provider<BasketMartViewModel> basketMartViewModelProvider;

  private Provider<RequestHistoryUseCase> requestHistoryUseCaseProvider;

  /**
   * Stores the parent component before initialize runs, because the provision helpers and inject
   * methods read this.component later, while initialize uses the parameter passed to it.
   */
  private BasketComponent2(ServiceModule serviceModuleParam,
      DeliveryPointModule deliveryPointModuleParam, PaymentModule paymentModuleParam,
      PromotionModule promotionModuleParam, CommonComponent component) {
    this.component = component;
    // Must stay the last step: after it returns, every provider field is set, and mapOfComponents
    // and the inject methods depend on that.
    initialize(serviceModuleParam, deliveryPointModuleParam, paymentModuleParam, promotionModuleParam, component);
  }

  /**
   * Only way to create the component, since the constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new AppViewModelFactory on every call, each with a new map over the same two
   * long-lived providers.
   */
  private AppViewModelFactory appViewModelFactory() {
    return new AppViewModelFactory(
        mapOfComponents());
  }

  /**
   * Each call creates a new manager with its own new AppPreferences, separate from the one
   * appPreferences() returns to the caller.
   */
  private ContentCardManager contentCardManager() {
    return new ContentCardManager(Preconditions.checkNotNull(component.context(), "Cannot return null from a non-@Nullable component method"), appPreferences());
  }

  /**
   * New instance per call, built from the parent Context; checkNotNull throws NullPointerException
   * with the given message if context() returns null.
   */
  private SecureTokenStore secureTokenStore() {
    return new SecureTokenStore(Preconditions.checkNotNull(component.context(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * New instance per call; nothing here shares preference objects between injections.
   */
  private AppPreferences appPreferences() {
    return new AppPreferences(Preconditions.checkNotNull(component.context(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built directly from component.resources() on each call, separate from the instances
   * basketMapper2Provider hands to the view models.
   */
  private BasketMapper2 basketMapper2() {
    return new BasketMapper2(Preconditions.checkNotNull(component.resources(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The raw Provider casts are needed because a Provider of a ViewModel subclass is not a
   * Provider<ViewModel> under Java generics; the warning suppression covers those casts.
   */
  @SuppressWarnings("rawtypes")
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfComponents() {
    // Keys only these two classes, so a lookup for any other ViewModel class finds no entry in
    // this map. ImmutableMap.of rejects duplicate keys with IllegalArgumentException, so two
    // entries for the same class would fail here at injection time.
    return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(OrderMenuViewModel.class, (Provider) orderMenuViewModelProvider, BasketMartViewModel.class, (Provider) basketMartViewModelProvider);
  }

  /**
   * Each factory keeps the provider references it is given when it is created, so every field must
   * be assigned before any later line passes it on. Moving a line above the ones that set its
   * inputs would hand a null provider to a factory and fail only when get() is first called.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ServiceModule serviceModuleParam,
      final DeliveryPointModule deliveryPointModuleParam, final PaymentModule paymentModuleParam,
      final PromotionModule promotionModuleParam, final CommonComponent component) {
    // These adapters hold the component and query it on each get(), so nothing from the parent is
    // read during initialize itself.
    this.subscribeOnProvider = new SubscribeOnSchedulerProvider(component);
    this.observeOnProvider = new ObserveOnSchedulerProvider(component);
    this.retrofitProvider = new RetrofitProvider(component);
    // The service module turns Retrofit into the basket API; SingleCheck keeps the first result
    // and returns it on later calls, though concurrent first calls may run the delegate more than
    // once.
    this.basketApiProvider = SingleCheck.provider(BasketApiFactory.create(serviceModuleParam, retrofitProvider));
    this.basketFacadeProvider = BasketFacadeFactory.create(basketApiProvider);
    // The five mapper factories are created inline and not stored, so this line is the only place
    // they reach the repository.
    this.basketOrderingRepositoryProvider = BasketOrderingRepositoryFactory.create(basketFacadeProvider, BasketDomainMapperFactory.create(), BasketItemMapperFactory.create(), BasketMenuMapperFactory.create(), BasketStoreMapperFactory.create(), BasketOptionMapperFactory.create());
    // Every use case here follows one pattern: subscribe scheduler, observe scheduler, then either
    // the basket repository or the shared order menu store as its data source.
    this.itemQueryUseCaseProvider = ItemQueryUseCaseFactory.create(subscribeOnProvider, observeOnProvider, basketOrderingRepositoryProvider);
    // The state must be set before the next line, which passes it into the store factory.
    this.orderMenuStateProvider = SingleCheck.provider(OrderMenuStateFactory.create(serviceModuleParam));
    this.listOrderMenuStoreProvider = SingleCheck.provider(ListOrderMenuStoreFactory.create(serviceModuleParam, orderMenuStateProvider, OrderMenuMapperFactory.create()));
    this.orderMenuFetchUseCaseProvider = OrderMenuFetchUseCaseFactory.create(subscribeOnProvider, observeOnProvider, listOrderMenuStoreProvider);
    this.eventListLoaderProvider = EventListLoaderFactory.create(subscribeOnProvider, observeOnProvider, listOrderMenuStoreProvider);
    this.orderMenuQueryUseCaseProvider = OrderMenuQueryUseCaseFactory.create(subscribeOnProvider, observeOnProvider, listOrderMenuStoreProvider);
    this.accountListLoaderProvider = AccountListLoaderFactory.create(subscribeOnProvider, observeOnProvider, listOrderMenuStoreProvider);
    this.flagNoArgUseCaseProvider = FlagNoArgUseCaseFactory.create(subscribeOnProvider, observeOnProvider, listOrderMenuStoreProvider);
    this.serviceListUseCaseProvider = ServiceListUseCaseFactory.create(subscribeOnProvider, observeOnProvider, basketOrderingRepositoryProvider);
    this.totalsLoaderProvider = TotalsLoaderFactory.create(subscribeOnProvider, observeOnProvider, basketOrderingRepositoryProvider);
    this.historyLoaderProvider = HistoryLoaderFactory.create(subscribeOnProvider, observeOnProvider, basketOrderingRepositoryProvider);
    this.requestQueryUseCaseProvider = RequestQueryUseCaseFactory.create(subscribeOnProvider, observeOnProvider, basketOrderingRepositoryProvider);
    this.listActionUseCaseProvider = ListActionUseCaseFactory.create(subscribeOnProvider, observeOnProvider, basketOrderingRepositoryProvider);
    this.statusLoaderProvider = StatusLoaderFactory.create(subscribeOnProvider, observeOnProvider, basketOrderingRepositoryProvider);
    this.orderMenuFlagUseCaseProvider = OrderMenuFlagUseCaseFactory.create(subscribeOnProvider, observeOnProvider, listOrderMenuStoreProvider);
    this.lastOrderDetailUseCaseProvider = LastOrderDetailUseCaseFactory.create(subscribeOnProvider, observeOnProvider, listOrderMenuStoreProvider);
    this.contactListLoaderProvider = ContactListLoaderFactory.create(subscribeOnProvider, observeOnProvider, listOrderMenuStoreProvider);
    this.orderMenuCheckUseCaseProvider = OrderMenuCheckUseCaseFactory.create(subscribeOnProvider, observeOnProvider, listOrderMenuStoreProvider);
    this.lastOrderIdUseCaseProvider = LastOrderIdUseCaseFactory.create(subscribeOnProvider, observeOnProvider, listOrderMenuStoreProvider);
    this.setLastOrderServiceUseCaseProvider = SetLastOrderServiceUseCaseFactory.create(subscribeOnProvider, observeOnProvider, listOrderMenuStoreProvider);
    this.detailLoaderProvider = DetailLoaderFactory.create(subscribeOnProvider, observeOnProvider, basketOrderingRepositoryProvider);
    this.flagQueryUseCaseProvider = FlagQueryUseCaseFactory.create(subscribeOnProvider, observeOnProvider, listOrderMenuStoreProvider);
    this.summaryLoaderProvider = SummaryLoaderFactory.create(subscribeOnProvider, observeOnProvider, basketOrderingRepositoryProvider);
    this.orderFlagUseCaseProvider = OrderFlagUseCaseFactory.create(subscribeOnProvider, observeOnProvider, listOrderMenuStoreProvider);
    this.flagCheckUseCaseProvider = FlagCheckUseCaseFactory.create(subscribeOnProvider, observeOnProvider, listOrderMenuStoreProvider);
    this.flagLoaderProvider = FlagLoaderFactory.create(subscribeOnProvider, observeOnProvider, listOrderMenuStoreProvider);
    this.orderCheckUseCaseProvider = OrderCheckUseCaseFactory.create(subscribeOnProvider, observeOnProvider, listOrderMenuStoreProvider);
    this.serviceActionUseCaseProvider = ServiceActionUseCaseFactory.create(subscribeOnProvider, observeOnProvider, basketOrderingRepositoryProvider);
    this.itemActionUseCaseProvider = ItemActionUseCaseFactory.create(subscribeOnProvider, observeOnProvider, basketOrderingRepositoryProvider);
    // The arguments are positional, so they must keep the exact order of the factory's parameter
    // list; the price, quantity, summary and view mappers are created inline between the use case
    // providers.
    this.basketOrderingViewModelProvider = BasketOrderingViewModelFactory.create(itemQueryUseCaseProvider, orderMenuFetchUseCaseProvider, eventListLoaderProvider, orderMenuQueryUseCaseProvider, accountListLoaderProvider, flagNoArgUseCaseProvider, serviceListUseCaseProvider, totalsLoaderProvider, historyLoaderProvider, BasketPriceMapperFactory.create(), requestQueryUseCaseProvider, BasketQuantityMapperFactory.create(), listActionUseCaseProvider, statusLoaderProvider, BasketSummaryMapperFactory.create(), orderMenuFlagUseCaseProvider, lastOrderDetailUseCaseProvider, contactListLoaderProvider, orderMenuCheckUseCaseProvider, lastOrderIdUseCaseProvider, setLastOrderServiceUseCaseProvider, detailLoaderProvider, BasketViewMapperFactory.create(), flagQueryUseCaseProvider, summaryLoaderProvider, orderFlagUseCaseProvider, flagCheckUseCaseProvider, flagLoaderProvider, orderCheckUseCaseProvider, serviceActionUseCaseProvider, itemActionUseCaseProvider);
    // First point at which Resources is needed, by the three mappers that feed OrderMenuViewModel
    // on the following lines.
    this.resourcesProvider = new ResourcesProvider(component);
    this.orderMapperProvider = OrderMapperFactory.create(resourcesProvider);
    this.basketMapper2Provider = BasketMapper2Factory.create(resourcesProvider);
    this.errorMessageMapperProvider = ResourceErrorFactory.create(resourcesProvider);
    // Wraps the basket ordering view model together with three Resources-based mappers.
    this.orderMenuViewModelProvider = OrderMenuViewModelFactory.create(basketOrderingViewModelProvider, orderMapperProvider, basketMapper2Provider, errorMessageMapperProvider);
    // Delivery point chain: API from Retrofit, then gateway, tracker and store, then a cached
    // repository, then fourteen use cases, then the view model.
    this.savedAddressApiProvider = SingleCheck.provider(BasketHelperFactory.create(deliveryPointModuleParam, retrofitProvider));
    this.addressGatewayProvider = AddressGatewayFactory.create(savedAddressApiProvider);
    this.deliveryPointTrackerProvider = new DeliveryPointTrackerProvider(component);
    this.contextProvider = new ContextProvider(component);
    this.deliveryPointStoreProvider = DeliveryPointStoreFactory.create(contextProvider);
    // Receives a new OrderModelMapper factory and a NoArgMapperFactory inline, alongside the
    // gateway, tracker and store providers.
    this.deliveryPointRepositoryProvider = SingleCheck.provider(BasketInteractorFactory.create(deliveryPointModuleParam, addressGatewayProvider, deliveryPointTrackerProvider, OrderModelMapperFactory.create(), NoArgMapperFactory.create(), deliveryPointStoreProvider));
    this.loadSettingsUseCaseProvider = LoadSettingsUseCaseFactory.create(subscribeOnProvider, observeOnProvider, deliveryPointRepositoryProvider);
    this.loadDetailUseCaseProvider = LoadDetailUseCaseFactory.create(subscribeOnProvider, observeOnProvider, deliveryPointRepositoryProvider);
    this.removeAccountUseCaseProvider = RemoveAccountUseCaseFactory.create(subscribeOnProvider, observeOnProvider, deliveryPointRepositoryProvider);
    this.loadListUseCaseProvider = LoadListUseCaseFactory.create(subscribeOnProvider, observeOnProvider, deliveryPointRepositoryProvider);
    this.createAccountUseCaseProvider = CreateAccountUseCaseFactory.create(subscribeOnProvider, observeOnProvider, deliveryPointRepositoryProvider);
    this.clearUseCaseProvider = ClearUseCaseFactory.create(subscribeOnProvider, observeOnProvider, deliveryPointRepositoryProvider);
    this.fetchRecordUseCaseProvider = FetchRecordUseCaseFactory.create(subscribeOnProvider, observeOnProvider, deliveryPointRepositoryProvider);
    this.updateItemUseCaseProvider = UpdateItemUseCaseFactory.create(subscribeOnProvider, observeOnProvider, deliveryPointRepositoryProvider);
    this.loadCountUseCaseProvider = LoadCountUseCaseFactory.create(subscribeOnProvider, observeOnProvider, deliveryPointRepositoryProvider);
    this.dismissUseCaseProvider = DismissUseCaseFactory.create(subscribeOnProvider, observeOnProvider, deliveryPointRepositoryProvider);
    this.deliveryPointSearchUseCaseProvider = app.deliverypoint.usecase.SearchUseCaseFactory.create(subscribeOnProvider, observeOnProvider, deliveryPointRepositoryProvider);
    // The item store takes only the repository, with no schedulers, unlike the use cases around
    // it.
    this.itemStoreProvider = ItemStoreFactory.create(deliveryPointRepositoryProvider);
    this.submitRequestUseCaseProvider = SubmitRequestUseCaseFactory.create(subscribeOnProvider, observeOnProvider, deliveryPointRepositoryProvider);
    this.fetchStatusUseCaseProvider = FetchStatusUseCaseFactory.create(subscribeOnProvider, observeOnProvider, deliveryPointRepositoryProvider);
    // Positional arguments; the order must match SearchViewModelFactory's parameter list.
    this.deliveryPointViewModelProvider = SearchViewModelFactory.create(loadSettingsUseCaseProvider, loadDetailUseCaseProvider, removeAccountUseCaseProvider, loadListUseCaseProvider, createAccountUseCaseProvider, clearUseCaseProvider, fetchRecordUseCaseProvider, updateItemUseCaseProvider, loadCountUseCaseProvider, dismissUseCaseProvider, deliveryPointSearchUseCaseProvider, itemStoreProvider, submitRequestUseCaseProvider, fetchStatusUseCaseProvider);
    // Payment chain: API from Retrofit, gateway, cached repository with three inline mappers, six
    // use cases, then the payment method view model.
    this.paymentMethodApiProvider = SingleCheck.provider(PaymentMethodApiFactory.create(paymentModuleParam, retrofitProvider));
    this.remoteGatewayProvider = RemoteGatewayFactory.create(paymentMethodApiProvider);
    this.paymentRepositoryProvider = SingleCheck.provider(PaymentRepositoryFactory.create(paymentModuleParam, remoteGatewayProvider, DomainMapperFactory.create(), SummaryMapperFactory.create(), ResultMapperFactory.create()));
    this.settingsUseCaseProvider = SettingsUseCaseFactory.create(subscribeOnProvider, observeOnProvider, paymentRepositoryProvider);
    this.historyUseCaseProvider = HistoryUseCaseFactory.create(subscribeOnProvider, observeOnProvider, paymentRepositoryProvider);
    this.detailUseCaseProvider = DetailUseCaseFactory.create(subscribeOnProvider, observeOnProvider, paymentRepositoryProvider);
    this.listUseCaseProvider = ListUseCaseFactory.create(subscribeOnProvider, observeOnProvider, paymentRepositoryProvider);
    this.quoteUseCaseProvider = QuoteUseCaseFactory.create(subscribeOnProvider, observeOnProvider, paymentRepositoryProvider);
    this.searchUseCaseProvider = SearchUseCaseFactory.create(subscribeOnProvider, observeOnProvider, paymentRepositoryProvider);
    this.paymentMethodViewModelProvider = ProviderFactory.create(settingsUseCaseProvider, historyUseCaseProvider, detailUseCaseProvider, listUseCaseProvider, quoteUseCaseProvider, searchUseCaseProvider);
    // Promotion chain: API from Retrofit, a gateway over it, a cached repository with four inline
    // mappers, four request use cases, then the promotion code view model.
    this.promotionApiProvider = SingleCheck.provider(PromotionApiFactory.create(promotionModuleParam, retrofitProvider));
    this.paymentGatewayProvider = PaymentGatewayFactory.create(promotionApiProvider);
    this.promotionRepositoryProvider = SingleCheck.provider(OptionData.create(promotionModuleParam, paymentGatewayProvider, PromotionCodeMapperFactory.create(), PromotionStatusMapperFactory.create(), PromotionDetailMapperFactory.create(), PromotionListMapperFactory.create()));
    this.requestListUseCaseProvider = RequestListUseCaseFactory.create(subscribeOnProvider, observeOnProvider, promotionRepositoryProvider);
    this.requestStatusUseCaseProvider = RequestStatusUseCaseFactory.create(subscribeOnProvider, observeOnProvider, promotionRepositoryProvider);
    this.requestDetailUseCaseProvider = RequestDetailUseCaseFactory.create(subscribeOnProvider, observeOnProvider, promotionRepositoryProvider);
    this.requestHistoryUseCaseProvider = RequestHistoryUseCaseFactory.create(subscribeOnProvider, observeOnProvider, promotionRepositoryProvider);
    // The date formatter reuses the same Resources provider as the mappers above and must exist
    // before the two mapper factories that take it.
    this.dateFormatterProvider = ResourcesFactory.create(resourcesProvider);
    this.productBundleMapperProvider = ProductBundleMapperFactory.create(dateFormatterProvider);
    this.singleItemMapperProvider = SingleItemMapperFactory.create(dateFormatterProvider);
    this.promotionCodeViewModelProvider = PromotionCodeViewModelFactory.create(requestListUseCaseProvider, requestStatusUseCaseProvider, requestDetailUseCaseProvider, requestHistoryUseCaseProvider, productBundleMapperProvider, singleItemMapperProvider, ProductPriceMapperFactory.create(), ProductListMapperFactory.create());
    this.displayMapperProvider = DisplayMapperFactory.create(resourcesProvider);
    this.basketMartViewModelProvider = OrderDetailModelFactory.create(basketOrderingViewModelProvider, deliveryPointViewModelProvider, paymentMethodViewModelProvider, promotionCodeViewModelProvider, BasketDomainMapperFactory.create(), MartMapperFactory.create(), displayMapperProvider, basketMapper2Provider, errorMessageMapperProvider);
  }

  /**
   * Calls the setters one by one; appPreferences(), secureTokenStore() and contentCardManager()
   * each build new objects for this injection, while the other values come from the parent and
   * throw NullPointerException if it returns null.
   */
  private BasketMartActivity injectBasketMart(BasketMartActivity instance) {
    TrackerDependenciesInjector.setAnalyticTracker(instance, Preconditions.checkNotNull(component.dataSource(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setSessionPersistCache(instance, Preconditions.checkNotNull(component.appConfig(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setPreferencesHelper(instance, appPreferences());
    TrackerDependenciesInjector.setEncryptedSharedPreferenceHelper(instance, secureTokenStore());
    TrackerDependenciesInjector.setAppFlyerTracker(instance, Preconditions.checkNotNull(component.localStore(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setBrazeManager(instance, contentCardManager());
    TrackerDependenciesInjector.setCognitoUserPool(instance, Preconditions.checkNotNull(component.cognitoUserPool(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the same base dependencies as the activities, minus the localStore tracker, and then the
   * fragment-specific view model factory, basket mapper and location client.
   */
  private MartBasketReviewFragment injectMartBasketReviewFragment(MartBasketReviewFragment instance) {
    BaseDependenciesInjector.setAnalyticTracker(instance, Preconditions.checkNotNull(component.dataSource(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setPreferencesHelper(instance, appPreferences());
    BaseDependenciesInjector.setEncryptedSharedPreferenceHelper(instance, secureTokenStore());
    BaseDependenciesInjector.setCognitoUserPool(instance, Preconditions.checkNotNull(component.cognitoUserPool(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setSessionPersistCache(instance, Preconditions.checkNotNull(component.appConfig(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setBrazeManager(instance, contentCardManager());
    // A fresh AppViewModelFactory over the shared providers, so view models come from the
    // providers set in initialize.
    MartBasketReviewFragmentInjector.setViewModelFactory(instance, appViewModelFactory());
    // Uses basketMapper2(), which builds from component.resources() directly, not
    // basketMapper2Provider.
    MartBasketReviewFragmentInjector.setBasketMapper(instance, basketMapper2());
    MartBasketReviewFragmentInjector.setFusedLocationClient(instance, Preconditions.checkNotNull(component.fusedLocationClient(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the same values in the same order as injectBasketMart, through the same
   * TrackerDependenciesInjector setters.
   */
  private BasketMenuModifierActivity injectBasketMenuModifier(
      BasketMenuModifierActivity instance) {
    TrackerDependenciesInjector.setAnalyticTracker(instance, Preconditions.checkNotNull(component.dataSource(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setSessionPersistCache(instance, Preconditions.checkNotNull(component.appConfig(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setPreferencesHelper(instance, appPreferences());
    TrackerDependenciesInjector.setEncryptedSharedPreferenceHelper(instance, secureTokenStore());
    TrackerDependenciesInjector.setAppFlyerTracker(instance, Preconditions.checkNotNull(component.localStore(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setBrazeManager(instance, contentCardManager());
    TrackerDependenciesInjector.setCognitoUserPool(instance, Preconditions.checkNotNull(component.cognitoUserPool(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Like the review fragment, but sets only the view model factory after the base dependencies,
   * with no basket mapper or location client.
   */
  private MartBasketFragment injectMartBasketFragment(MartBasketFragment instance) {
    BaseDependenciesInjector.setAnalyticTracker(instance, Preconditions.checkNotNull(component.dataSource(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setPreferencesHelper(instance, appPreferences());
    BaseDependenciesInjector.setEncryptedSharedPreferenceHelper(instance, secureTokenStore());
    BaseDependenciesInjector.setCognitoUserPool(instance, Preconditions.checkNotNull(component.cognitoUserPool(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setSessionPersistCache(instance, Preconditions.checkNotNull(component.appConfig(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setBrazeManager(instance, contentCardManager());
    MartBasketFragmentInjector.setViewModelFactory(instance, appViewModelFactory());
    return instance;
  }

  /**
   * Public entry points only delegate; the helpers mutate the passed instance and return it, so
   * the returned value is dropped.
   */
  @Override
  public void injectMenuModifierActivity(BasketMenuModifierActivity activity) {
    injectBasketMenuModifier(activity);
  }

  @Override
  public void injectBasketFragment(MartBasketReviewFragment fragment) {
    injectMartBasketReviewFragment(fragment);
  }

  @Override
  public void injectBasketView(MartBasketFragment basketFragment) {
    injectMartBasketFragment(basketFragment);
  }

  @Override
  public void injectBasketMartActivity(BasketMartActivity activity) {
    injectBasketMart(activity);
  }

  /**
   * Collects the parent component and the module instances; the constructor is private, so
   * instances come only from builder().
   */
  public static final class Builder {
    private ServiceModule serviceModule;

    private DeliveryPointModule deliveryPointModule;

    private PaymentModule paymentModule;

    private PromotionModule promotionModule;

    private CommonComponent component;

    private Builder() {
    }

    /**
     * Rejects null straight away with NullPointerException, so build() cannot receive a null
     * component through this setter.
     */
    public Builder appComponent(CommonComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * Each module that is still null gets a new default instance. Because these fields are then
     * set, calling build() twice on one builder shares the same module objects between both
     * components.
     */
    public BasketComponent build() {
      // The builder has no setters for the four modules, so in this code each one is always the
      // default created here.
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (deliveryPointModule == null) {
        this.deliveryPointModule = new DeliveryPointModule();
      }
      if (paymentModule == null) {
        this.paymentModule = new PaymentModule();
      }
      if (promotionModule == null) {
        this.promotionModule = new PromotionModule();
      }
      // Throws IllegalStateException if appComponent was never called, before any provider is
      // wired.
      Preconditions.checkBuilderRequirement(component, CommonComponent.class);
      return new BasketComponent2(serviceModule, deliveryPointModule, paymentModule, promotionModule, component);
    }
  }

  /**
   * Reads component.preferences() on every get() with no caching, failing with
   * NullPointerException if it returns null.
   */
  private static class DeliveryPointTrackerProvider implements Provider<DeliveryPointTracker> {
    private final CommonComponent component;

    DeliveryPointTrackerProvider(CommonComponent component) {
      this.component = component;
    }

    @Override
    public DeliveryPointTracker get() {
      return Preconditions.checkNotNull(component.preferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Queries component.resources() on each get(); mapper factories that hold this provider
   * therefore see whatever the parent returns at that moment.
   */
  private static class ResourcesProvider implements Provider<Resources> {
    private final CommonComponent component;

    ResourcesProvider(CommonComponent component) {
      this.component = component;
    }

    @Override
    public Resources get() {
      return Preconditions.checkNotNull(component.resources(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads the IO subscribe scheduler holder from the parent on each get(), null-checked.
   */
  private static class SubscribeOnSchedulerProvider implements Provider<SchedulerHolder> {
    private final CommonComponent component;

    SubscribeOnSchedulerProvider(CommonComponent component) {
      this.component = component;
    }

    @Override
    public SchedulerHolder get() {
      return Preconditions.checkNotNull(component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads the observe scheduler holder from the parent on each get(), null-checked.
   */
  private static class ObserveOnSchedulerProvider implements Provider<SchedulerHolder> {
    private final CommonComponent component;

    ObserveOnSchedulerProvider(CommonComponent component) {
      this.component = component;
    }

    @Override
    public SchedulerHolder get() {
      return Preconditions.checkNotNull(component.featureObserverOn(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the parent's Retrofit on each get(); the API providers that use it wrap their
   * factories in SingleCheck, so each API is built from Retrofit once.
   */
  private static class RetrofitProvider implements Provider<Retrofit> {
    private final CommonComponent component;

    RetrofitProvider(CommonComponent component) {
      this.component = component;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(component.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the parent's Context on each get(); DeliveryPointStoreFactory is the only consumer in
   * initialize.
   */
  private static class ContextProvider implements Provider<Context> {
    private final CommonComponent component;

    ContextProvider(CommonComponent component) {
      this.component = component;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(component.context(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
