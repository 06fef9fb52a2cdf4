/*
 * Wires the order, basket-ordering and order-chat objects for two activities and two fragments.
 * Schedulers, Retrofit clients, resources, context and session objects are drawn from a
 * CommonComponent. Construction goes through Builder, which requires that CommonComponent and then
 * runs initialize to chain the Provider fields; a few of them are wrapped in SingleCheck so that
 * one instance per component is reused. The inject methods fill each screen's fields. The order
 * detail fragment gets a view model factory backed by the provider chain, while the order list
 * fragment gets a presenter assembled by the private create methods, and both routes share the
 * same cached API, store and gateway instances held by this component.
 */
package app.order.di;

import android.content.res.Resources;

import androidx.lifecycle.ViewModel;

import app.basket.api2.BasketApi;
import app.basket.confirm.BasketConfirmUseCase;
import app.basket.confirm.BasketConfirmUseCaseFactory;
import app.basket.controller.BasketOrderingViewModel;
import app.basket.controller.BasketOrderingViewModelFactory;
import app.basket.di3.ServiceApiFactory;
import app.basket.di3.ServiceCacheFactory;
import app.basket.di3.ServiceModule;
import app.basket.di3.ServiceRepositoryFactory;
import app.basket.api.BasketFacade;
import app.basket.facade.BasketFacadeFactory;
import app.basket3.DriverNoteDisplayMapper;
import app.basket.mapper.DriverNoteDisplayMapperFactory;
import app.basket.mapper.ListOrderMenuMapperFactory;
import app.basket.mapper.PaymentSummaryMapper;
import app.basket.mapper.PaymentSummaryMapperFactory;
import app.basket.order.BasketOrderingRepository;
import app.basket.order.BasketOrderingRepositoryFactory;
import app.basket.order.ListOrderMenuStore;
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
import app.basket3.BasketConfirmMapper;
import app.basket3.BasketConfirmMapperFactory;
import app.basket3.BasketOrderMapper;
import app.basket3.BasketOrderMapperFactory;
import app.basket3.BasketOrderingReviewMapper;
import app.basket3.BasketOrderingReviewMapperFactory;
import app.basket3.DriverNoteMapper;
import app.basket3.DriverNoteMapperFactory;
import app.basket3.MartConfirmMapper;
import app.basket3.MartConfirmMapperFactory;
import app.basket3.MartOrderConfirmMapper;
import app.basket3.MartOrderConfirmMapperFactory;
import app.basket3.OrderingInvoice;
import app.basket3.OrderingInvoiceFactory;
import app.chat.ChatApiFactory;
import app.chat.di.ChatModule;
import app.chat.ChatRepositoryFactory;
import app.chat.OrderIdStoreFactory;
import app.chat.OrderChatGateway;
import app.chat.gateway.OrderChatGatewayFactory;
import app.chat.notification.ChatNotificationManager;
import app.chat.notification.ChatNotificationManagerFactory;
import channel.UnreadChannelApi;
import app.chat2.ChatRepository;
import app.common.prefs.AppPreferences;
import app.common.prefs.SecureTokenStore;
import app.contentcards.ContentCardManager;
import app.di3.CommonComponent;
import app.errors.factories.ErrorMessageMapperFactory;
import app.factories.composite.OrderDetailViewModel;
import app.factories.composite.OrderDetailViewModelFactory;
import feature.orderlookup.OrderLookupViewModel;
import app.feature.orderlookup.OrderLookupViewModelFactory;
import app.feature.orders.OrderDetailsUseCase;
import app.feature.orders.OrderDetailsUseCaseFactory;
import app.feature.orders.OrderListUseCase;
import app.feature.orders.OrderListUseCaseFactory;
import app.feature.orders.OrderReceiptUseCase;
import app.feature.orders.OrderReceiptUseCaseFactory;
import app.feature.orders.OrderStatusUseCase;
import app.feature.orders.OrderStatusUseCaseFactory;
import app.feature.request.RequestUseCase;
import app.feature.request.RequestUseCaseFactory;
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
import app.history.detail.HistoryDetailMapper;
import app.history.detail.HistoryDetailMapperFactory;
import app.myorder.OrderListFragment;
import app.myorder.OrderListInjector;
import app.order.api.OrderApiFacade;
import app.order.api.OrderApiFacadeFactory;
import app.order.api2.OrderHistoryPresenter;
import app.consent.mapping.ConsentDetailMapper;
import app.order.mapper.ConsentDetailMapperFactory;
import app.consent.mapping.ConsentModelMapper;
import app.order.mapper.ConsentModelMapperFactory;
import app.consent.mapping.ConsentOrderMapper;
import app.order.mapper.ConsentOrderMapperFactory;
import app.mart.order.MartOrderDetailMapper;
import app.order.mapper.MartOrderDetailMapperFactory;
import app.order.mapper.OrderMenuEntityMapper;
import app.order.mapper.OrderMenuEntityMapperFactory;
import app.order.mapper.OrderingDisplayMapper;
import app.order.mapper.OrderingDisplayMapperFactory;
import app.order.repository.ApiGateway;
import app.order.repository.OrderRepositoryFactory;
import app.order.repository.OrderRepositoryImpl;
import app.order.request.OrderRequestFactory;
import app.order.request.OrderRequestFactoryFactory;
import taxinvoice.TaxInvoiceEntityMapper;
import app.order.request.TaxInvoiceEntityMapperFactory;
import app.order.OrderIdStore;
import app.order.OrderMenuState;
import app.ordering.OrderingProcessDisplayMapper;
import app.ordering.OrderingProcessDisplayMapperFactory;
import app.ordering.OrderingProcessEntityMapper;
import app.ordering.OrderingProcessEntityMapperFactory;
import app.ordering.api2.OrderingApi;
import app.ordering.controller.OrderViewModel;
import app.ordering.controller.OrderViewModelFactory;
import app.ordering.process.OrderingProcessMapper;
import app.ordering.process.OrderingProcessMapperFactory;
import app.rx.scheduler.SchedulerHolder;
import app.util3.DateFormatter;
import app.util3.DateFormatterFactory;
import app.viewmodel.AppViewModelFactory;
import com.google.common.collect.ImmutableMap;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;
import java.util.Map;
import javax.inject.Provider;
import mart.orderdetail.OrderDetailFragment;
import mart.orderdetail.OrderDetailInjector;
import order.mapper2.MyOrderMapper;
import retrofit2.Retrofit;
import th.co.selrira.common.base.BaseDependenciesInjector;
import th.co.selrira.common.base.TrackerDependenciesInjector;
import th.co.selrira.common.errors.ErrorMessageMapper;
import th.co.selrira.common.mapper.OrderMapper;
import th.co.selrira.features.order.activity.OrderActivity;
import th.co.selrira.features.order.activity.mart.MyOrderDetailMartActivity;

/**
 * Every dependency here is obtained in one of three ways: read from commonComponent on demand,
 * taken from a Provider field assigned only inside initialize, or built fresh by a private create
 * method. No field is assigned after the constructor returns.
 */
public final class DaggerOrderComponent implements OrderComponent {
  /**
   * Reads commonComponent.retrofit() on each get without caching. It feeds orderingApi and
   * basketApi, whose SingleCheck wrappers keep their first result, so later gets on them do not
   * consult this provider again.
   */
  private Provider<Retrofit> retrofit;

  /**
   * Cached per component instance. orderApiFacade and createAnalyticsTracker both wrap this same
   * API object, so every order facade built here talks through it.
   */
  private Provider<OrderingApi> orderingApi;

  /**
   * Unscoped, so each get wraps the one cached orderingApi in a new facade. It is consumed by the
   * apiGateway and orderRepositoryImpl factories.
   */
  private Provider<OrderApiFacade> orderApiFacade;

  /**
   * Cached per component. Every load use case and view model built here receives this one gateway,
   * whether it comes through a factory provider or through a create method calling
   * apiGateway.get().
   */
  private Provider<ApiGateway> apiGateway;

  /**
   * Cached per component. Each BasketFacade, whether from basketFacade or from createHttpClient,
   * wraps this single instance.
   */
  private Provider<BasketApi> basketApi;

  /**
   * Cached and used only as an input to listOrderMenuStore, so the store and anything reading the
   * state see one shared OrderMenuState.
   */
  private Provider<OrderMenuState> orderMenuState;

  /**
   * Cached per component and shared by all sixteen menu and flag use cases, on both the provider
   * route and the create-method route. State written through one of them is visible to the others
   * within the same component.
   */
  private Provider<ListOrderMenuStore> listOrderMenuStore;

  /**
   * Reads featureSubscriberOnIO from commonComponent on each get. A null return becomes a
   * NullPointerException with the quoted message rather than a null scheduler inside a use case.
   */
  private Provider<SchedulerHolder> subscriberOn;

  /**
   * Same pattern as subscriberOn but returns featureObserverOn. Each use case factory takes the
   * pair in subscribe-then-observe order.
   */
  private Provider<SchedulerHolder> observerOn;

  /**
   * From here on, unscoped providers build a new object on every get. They differ only in which
   * shared source they are handed: apiGateway, orderRepositoryImpl, basketOrderingRepository,
   * listOrderMenuStore or chatRepository.
   */
  private Provider<LoadProfileUseCase> loadProfileUseCase;

  private Provider<LoadHistoryUseCase> loadHistoryUseCase;

  private Provider<LoadOrderUseCase> loadOrderUseCase;

  private Provider<LoadDetailsUseCase> loadDetailsUseCase;

  private Provider<OrderLookupViewModel> orderLookupViewModel;

  private Provider<BasketConfirmUseCase> basketConfirmUseCase;

  /**
   * Unscoped. Each get builds a new repository around a new orderApiFacade and ten mapper
   * instances, so requestUseCase never shares a repository with another use case, although the
   * underlying orderingApi is the cached one.
   */
  private Provider<OrderRepositoryImpl> orderRepositoryImpl;

  private Provider<RequestUseCase> requestUseCase;

  private Provider<LoadStatusUseCase> loadStatusUseCase;

  private Provider<LoadSummaryUseCase> loadSummaryUseCase;

  private Provider<OrderStatusPresenter> orderStatusPresenter;

  /**
   * Rebuilt entirely on every get, twelve constructor arguments included; only its scoped inputs,
   * such as apiGateway, persist between gets.
   */
  private Provider<OrderViewModel> orderViewModel;

  private Provider<BasketFacade> basketFacade;

  /**
   * Unscoped, so each of the eleven basket use cases that take it receives its own repository. All
   * of those repositories still reach the single cached basketApi through their BasketFacade.
   */
  private Provider<BasketOrderingRepository> basketOrderingRepository;

  private Provider<ItemQueryUseCase> itemQueryUseCase;

  private Provider<OrderMenuFetchUseCase> orderMenuFetchUseCase;

  private Provider<EventListLoader> eventListLoader;

  private Provider<OrderMenuQueryUseCase> orderMenuQueryUseCase;

  private Provider<AccountListLoader> accountListLoader;

  private Provider<FlagNoArgUseCase> flagNoArgUseCase;

  private Provider<ServiceListUseCase> serviceListUseCase;

  private Provider<TotalsLoader> totalsLoader;

  private Provider<HistoryLoader> historyLoader;

  private Provider<RequestQueryUseCase> requestQueryUseCase;

  private Provider<ListActionUseCase> listActionUseCase;

  private Provider<StatusLoader> statusLoader;

  private Provider<OrderMenuFlagUseCase> orderMenuFlagUseCase;

  private Provider<LastOrderDetailUseCase> lastOrderDetailUseCase;

  private Provider<ContactListLoader> contactListLoader;

  private Provider<OrderMenuCheckUseCase> orderMenuCheckUseCase;

  private Provider<LastOrderIdUseCase> lastOrderIdUseCase;

  private Provider<SetLastOrderServiceUseCase> setLastOrderServiceUseCase;

  private Provider<DetailLoader> detailLoader;

  private Provider<FlagQueryUseCase> flagQueryUseCase;

  private Provider<SummaryLoader> summaryLoader;

  private Provider<OrderFlagUseCase> orderFlagUseCase;

  private Provider<FlagCheckUseCase> flagCheckUseCase;

  private Provider<FlagLoader> flagLoader;

  private Provider<OrderCheckUseCase> orderCheckUseCase;

  private Provider<ServiceActionUseCase> serviceActionUseCase;

  private Provider<ItemActionUseCase> itemActionUseCase;

  /**
   * Each get constructs a new view model with thirty-one arguments, and each of those is itself a
   * fresh object from an unscoped provider or factory.
   */
  private Provider<BasketOrderingViewModel> basketOrderingViewModel;

  private Provider<Resources> resources;

  private Provider<DateFormatter> dateFormatter;

  private Provider<HistoryDetailMapper> historyDetailMapper;

  /**
   * A second Retrofit source, read from retrofitChatApi. It is used only to build
   * unreadChannelApi, so chat calls never go through the client behind retrofit.
   */
  private Provider<Retrofit> chatRetrofit;

  private Provider<UnreadChannelApi> unreadChannelApi;

  private Provider<OrderChatGateway> orderChatGateway;

  /**
   * Cached per component, so chatRepository is always built with one shared OrderIdStore.
   */
  private Provider<OrderIdStore> orderIdStore;

  /**
   * Cached per component. The four order chat use cases feeding chatNotificationManager share this
   * one repository, and through it one gateway and one OrderIdStore.
   */
  private Provider<ChatRepository> chatRepository;

  private Provider<OrderDetailsUseCase> orderDetailsUseCase;

  private Provider<OrderReceiptUseCase> orderReceiptUseCase;

  private Provider<OrderListUseCase> orderListUseCase;

  private Provider<OrderStatusUseCase> orderStatusUseCase;

  private Provider<ChatNotificationManager> chatNotificationManager;

  private Provider<ErrorMessageMapper> errorMessageMapper;

  /**
   * The root of the provider chain. Outside initialize, code reads only this provider field, plus
   * direct get calls on apiGateway, listOrderMenuStore, basketApi and orderingApi.
   */
  private Provider<OrderDetailViewModel> orderDetailViewModel;

  /**
   * Stored by the constructor before initialize runs. Create and inject methods read it at call
   * time, so a null from any of its accessors surfaces only when a screen is injected.
   */
  private final CommonComponent commonComponent;

  /**
   * Like every use-case create method in this class, this one fetches both scheduler holders from
   * commonComponent at call time and null-checks each one. It then passes the cached menu store
   * and returns a new OrderCheckUseCase for createOrderCommandFactory.
   */
  private OrderCheckUseCase createOrderRepository() {
    return new OrderCheckUseCase(Preconditions.checkNotNull(commonComponent.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(commonComponent.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), listOrderMenuStore.get());
  }

  /**
   * Returns a new LoadProfileUseCase over the cached apiGateway; it is the first argument of
   * createOrderViewModel.
   */
  private LoadProfileUseCase createQuoteService() {
    return new LoadProfileUseCase(Preconditions.checkNotNull(commonComponent.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(commonComponent.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), apiGateway.get());
  }

  /**
   * Returns a new LastOrderDetailUseCase over the shared menu store, for the
   * BasketOrderingViewModel built by hand.
   */
  private LastOrderDetailUseCase createPositionMapper() {
    return new LastOrderDetailUseCase(Preconditions.checkNotNull(commonComponent.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(commonComponent.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), listOrderMenuStore.get());
  }

  /**
   * Returns a new AccountListLoader over the shared menu store; it takes position five in
   * createOrderCommandFactory.
   */
  private AccountListLoader createAccountMapper() {
    return new AccountListLoader(Preconditions.checkNotNull(commonComponent.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(commonComponent.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), listOrderMenuStore.get());
  }

  private ContactListLoader createInstrumentMapper() {
    return new ContactListLoader(Preconditions.checkNotNull(commonComponent.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(commonComponent.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), listOrderMenuStore.get());
  }

  /**
   * Returns a new EventListLoader over the shared menu store; it takes position three in
   * createOrderCommandFactory.
   */
  private EventListLoader createPriceMapper() {
    return new EventListLoader(Preconditions.checkNotNull(commonComponent.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(commonComponent.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), listOrderMenuStore.get());
  }

  /**
   * Holds exactly one entry, keyed by OrderDetailViewModel.class. The raw Provider cast is needed
   * because Java generics do not treat Provider<OrderDetailViewModel> as a Provider<ViewModel>.
   * The value is the provider itself rather than an instance, so each get through this map builds
   * a new OrderDetailViewModel. ImmutableMap rejects later changes.
   */
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> createMapCache() {
    return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(OrderDetailViewModel.class, (Provider) orderDetailViewModel);
  }

  /**
   * Returns a new OrderLookupViewModel over the cached apiGateway; it is the sixth argument of
   * createOrderViewModel.
   */
  private OrderLookupViewModel createOrderCache() {
    return new OrderLookupViewModel(Preconditions.checkNotNull(commonComponent.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(commonComponent.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), apiGateway.get());
  }

  /**
   * Returns a new StatusLoader wired to a repository of its own from createCoreServices, not one
   * shared with the other basket use cases.
   */
  private StatusLoader createTransactionStore() {
    return new StatusLoader(Preconditions.checkNotNull(commonComponent.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(commonComponent.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), createCoreServices());
  }

  /**
   * Returns a new ItemActionUseCase with its own basket repository; it is the last of the
   * thirty-one arguments in createOrderCommandFactory.
   */
  private ItemActionUseCase createStatusStore() {
    return new ItemActionUseCase(Preconditions.checkNotNull(commonComponent.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(commonComponent.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), createCoreServices());
  }

  private LoadOrderUseCase createDetailRepository() {
    return new LoadOrderUseCase(Preconditions.checkNotNull(commonComponent.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(commonComponent.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), apiGateway.get());
  }

  /**
   * Both the mapper and its DateFormatter read commonComponent.resources() separately, and each is
   * null-checked at call time.
   */
  private MyOrderMapper createOrderApi() {
    return new MyOrderMapper(Preconditions.checkNotNull(commonComponent.resources(), "Cannot return null from a non-@Nullable component method"), createTimeProvider());
  }

  private LoadDetailsUseCase createHistoryRepository() {
    return new LoadDetailsUseCase(Preconditions.checkNotNull(commonComponent.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(commonComponent.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), apiGateway.get());
  }

  private LoadHistoryUseCase createFeedRepository() {
    return new LoadHistoryUseCase(Preconditions.checkNotNull(commonComponent.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(commonComponent.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), apiGateway.get());
  }

  /**
   * Returns a new BasketConfirmUseCase over the cached apiGateway, even though its type lives in
   * the basket package; it takes position seven in createOrderViewModel.
   */
  private BasketConfirmUseCase createHoldingsRepository() {
    return new BasketConfirmUseCase(Preconditions.checkNotNull(commonComponent.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(commonComponent.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), apiGateway.get());
  }

  /**
   * Assembles the OrderListFragment presenter from an ErrorMessageMapper, a full OrderViewModel, a
   * MyOrderMapper, an OrderMapper, a full BasketOrderingViewModel and a PaymentSummaryMapper. One
   * call therefore constructs twelve order-side arguments and thirty-one basket-side ones,
   * including eleven BasketOrderingRepository and eleven BasketFacade objects. All of those
   * facades share the cached basketApi, and all menu use cases share the cached
   * listOrderMenuStore.
   */
  private OrderHistoryPresenter createOrderViewModelFactory() {
    return new OrderHistoryPresenter(createErrorReporter(), createOrderViewModel(), createOrderApi(), createErrorMapper(), createOrderCommandFactory(), new PaymentSummaryMapper());
  }

  /**
   * Its only caller is createNetworkModule. Each call gives a new facade over the one cached
   * orderingApi.
   */
  private OrderApiFacade createAnalyticsTracker() {
    return new OrderApiFacade(orderingApi.get());
  }

  /**
   * Arguments are positional and follow the same order as the OrderViewModelFactory call in
   * initialize, so a change to one list must be matched in the other. Ten of the use cases read
   * the cached apiGateway, and createSyncUseCase instead builds its own OrderRepositoryImpl.
   */
  private OrderViewModel createOrderViewModel() {
    return new OrderViewModel(createQuoteService(), new OrderingProcessDisplayMapper(), createFeedRepository(), createDetailRepository(), createHistoryRepository(), createOrderCache(), createHoldingsRepository(), createSyncUseCase(), createValidationUseCase(), createPollingUseCase(), createCurrencyMapper(), new OrderRequestFactory());
  }

  /**
   * Returns a new ServiceActionUseCase with its own basket repository; it takes position thirty in
   * createOrderCommandFactory.
   */
  private ServiceActionUseCase createSearchStore() {
    return new ServiceActionUseCase(Preconditions.checkNotNull(commonComponent.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(commonComponent.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), createCoreServices());
  }

  /**
   * Builds a fresh repository from a new facade and ten new mapper instances, in the same argument
   * order as the orderRepositoryImpl factory in initialize.
   */
  private OrderRepositoryImpl createNetworkModule() {
    return new OrderRepositoryImpl(createAnalyticsTracker(), new OrderingProcessEntityMapper(), new OrderMenuEntityMapper(), new OrderingDisplayMapper(), new OrderingProcessMapper(), new MartOrderDetailMapper(), new ConsentOrderMapper(), new ConsentModelMapper(), new ConsentDetailMapper(), new TaxInvoiceEntityMapper());
  }

  /**
   * Returns a new RequestUseCase. It is the only order-side use case built over a repository
   * rather than the shared gateway, and every call here creates that repository anew.
   */
  private RequestUseCase createSyncUseCase() {
    return new RequestUseCase(Preconditions.checkNotNull(commonComponent.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(commonComponent.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), createNetworkModule());
  }

  /**
   * Returns a new LoadSummaryUseCase over apiGateway; it takes position ten in
   * createOrderViewModel.
   */
  private LoadSummaryUseCase createPollingUseCase() {
    return new LoadSummaryUseCase(Preconditions.checkNotNull(commonComponent.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(commonComponent.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), apiGateway.get());
  }

  /**
   * Returns a new LoadStatusUseCase over apiGateway; it takes position nine in
   * createOrderViewModel.
   */
  private LoadStatusUseCase createValidationUseCase() {
    return new LoadStatusUseCase(Preconditions.checkNotNull(commonComponent.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(commonComponent.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), apiGateway.get());
  }

  /**
   * Returns a new ListActionUseCase with its own basket repository; it takes position thirteen in
   * createOrderCommandFactory.
   */
  private ListActionUseCase createSearchStoreList() {
    return new ListActionUseCase(Preconditions.checkNotNull(commonComponent.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(commonComponent.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), createCoreServices());
  }

  /**
   * Returns a new OrderMenuFlagUseCase over the shared menu store; it takes position sixteen in
   * createOrderCommandFactory.
   */
  private OrderMenuFlagUseCase createDisplayStore() {
    return new OrderMenuFlagUseCase(Preconditions.checkNotNull(commonComponent.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(commonComponent.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), listOrderMenuStore.get());
  }

  private OrderMenuQueryUseCase createSettingsStore() {
    return new OrderMenuQueryUseCase(Preconditions.checkNotNull(commonComponent.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(commonComponent.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), listOrderMenuStore.get());
  }

  private OrderMenuCheckUseCase createPreferenceStore() {
    return new OrderMenuCheckUseCase(Preconditions.checkNotNull(commonComponent.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(commonComponent.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), listOrderMenuStore.get());
  }

  private OrderMenuFetchUseCase createLocaleStore() {
    return new OrderMenuFetchUseCase(Preconditions.checkNotNull(commonComponent.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(commonComponent.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), listOrderMenuStore.get());
  }

  private OrderFlagUseCase createFormatter() {
    return new OrderFlagUseCase(Preconditions.checkNotNull(commonComponent.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(commonComponent.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), listOrderMenuStore.get());
  }

  /**
   * Returns a new SetLastOrderServiceUseCase over the shared menu store. Because that store is
   * cached, any value written through this use case is seen by the other menu use cases of the
   * same component.
   */
  private SetLastOrderServiceUseCase createThemeStore() {
    return new SetLastOrderServiceUseCase(Preconditions.checkNotNull(commonComponent.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(commonComponent.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), listOrderMenuStore.get());
  }

  /**
   * This is the only way to obtain a Builder, because Builder's constructor is private.
   */
  public static Builder createOrderFactory() {
    return new Builder();
  }

  private FlagLoader createSessionStore() {
    return new FlagLoader(Preconditions.checkNotNull(commonComponent.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(commonComponent.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), listOrderMenuStore.get());
  }

  /**
   * Despite its presenter type, this is built like the load use cases over the cached apiGateway
   * and is passed last but one to createOrderViewModel.
   */
  private OrderStatusPresenter createCurrencyMapper() {
    return new OrderStatusPresenter(Preconditions.checkNotNull(commonComponent.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(commonComponent.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), apiGateway.get());
  }

  /**
   * Each injection gets a new factory over a new one-entry map. The view models it hands out come
   * from the orderDetailViewModel provider, not from the create methods.
   */
  private AppViewModelFactory createInjectorMap() {
    return new AppViewModelFactory(createMapCache());
  }

  /**
   * Each call wraps the cached basketApi, so eleven facades per presenter still share one API
   * instance.
   */
  private BasketFacade createHttpClient() {
    return new BasketFacade(basketApi.get());
  }

  // Builds the provider graph shared by the component's factory methods.
  private void initialize(OrderModule orderModule, ServiceModule serviceModule,
      ChatModule chatModule, CommonComponent commonComponentParam) {
    // Order matters here because every factory below captures the current value of the Provider
    // fields it is given. A field must be assigned before any line that passes it; moving the
    // apiGateway line after the loadProfileUseCase line, for example, would hand that factory a
    // null.
    this.retrofit = new AccountProvider(commonComponentParam);
    // SingleCheck keeps the first value from OrderModule's factory, so the module builds the API
    // once for this component instance.
    this.orderingApi = SingleCheck.provider(OrderingApiFactory.create(orderModule, retrofit));
    this.orderApiFacade = OrderApiFacadeFactory.create(orderingApi);
    // Built by OrderModule from the unscoped facade provider and ten mapper factories, then
    // cached. The facade is therefore created only once for the gateway.
    this.apiGateway = SingleCheck.provider(ApiGatewayFactory.create(orderModule, orderApiFacade, OrderingProcessEntityMapperFactory.create(), OrderMenuEntityMapperFactory.create(), OrderingDisplayMapperFactory.create(), OrderingProcessMapperFactory.create(), MartOrderDetailMapperFactory.create(), ConsentOrderMapperFactory.create(), ConsentModelMapperFactory.create(), ConsentDetailMapperFactory.create(), TaxInvoiceEntityMapperFactory.create()));
    this.basketApi = SingleCheck.provider(ServiceApiFactory.create(serviceModule, retrofit));
    // Cached per component through ServiceModule, so the state behind the menu store is a single
    // object.
    this.orderMenuState = SingleCheck.provider(ServiceCacheFactory.create(serviceModule));
    // Combines the cached state with a ListOrderMenuMapper factory and is itself cached, so all
    // menu use cases share both the store and its state.
    this.listOrderMenuStore = SingleCheck.provider(ServiceRepositoryFactory.create(serviceModule, orderMenuState, ListOrderMenuMapperFactory.create()));
    // Both scheduler providers read from the parameter, which the constructor has already stored
    // as commonComponent. Each use case factory call below takes this pair first.
    this.subscriberOn = new SessionProvider(commonComponentParam);
    this.observerOn = new ConfigProvider(commonComponentParam);
    this.loadProfileUseCase = LoadProfileUseCaseFactory.create(subscriberOn, observerOn, apiGateway);
    this.loadHistoryUseCase = LoadHistoryUseCaseFactory.create(subscriberOn, observerOn, apiGateway);
    this.loadOrderUseCase = LoadOrderUseCaseFactory.create(subscriberOn, observerOn, apiGateway);
    this.loadDetailsUseCase = LoadDetailsUseCaseFactory.create(subscriberOn, observerOn, apiGateway);
    this.orderLookupViewModel = OrderLookupViewModelFactory.create(subscriberOn, observerOn, apiGateway);
    this.basketConfirmUseCase = BasketConfirmUseCaseFactory.create(subscriberOn, observerOn, apiGateway);
    // Takes the same facade provider and ten mapper factories as apiGateway but is not cached.
    // Each get therefore yields a new repository for requestUseCase only.
    this.orderRepositoryImpl = OrderRepositoryFactory.create(orderApiFacade, OrderingProcessEntityMapperFactory.create(), OrderMenuEntityMapperFactory.create(), OrderingDisplayMapperFactory.create(), OrderingProcessMapperFactory.create(), MartOrderDetailMapperFactory.create(), ConsentOrderMapperFactory.create(), ConsentModelMapperFactory.create(), ConsentDetailMapperFactory.create(), TaxInvoiceEntityMapperFactory.create());
    this.requestUseCase = RequestUseCaseFactory.create(subscriberOn, observerOn, orderRepositoryImpl);
    this.loadStatusUseCase = LoadStatusUseCaseFactory.create(subscriberOn, observerOn, apiGateway);
    this.loadSummaryUseCase = LoadSummaryUseCaseFactory.create(subscriberOn, observerOn, apiGateway);
    this.orderStatusPresenter = OrderStatusPresenterFactory.create(subscriberOn, observerOn, apiGateway);
    // Argument order must match OrderViewModel's constructor and is mirrored in
    // createOrderViewModel. Ten of these providers are gateway-backed use cases, one is
    // requestUseCase, and the mapper and request factory arguments are stateless factories.
    this.orderViewModel = OrderViewModelFactory.create(loadProfileUseCase, OrderingProcessDisplayMapperFactory.create(), loadHistoryUseCase, loadOrderUseCase, loadDetailsUseCase, orderLookupViewModel, basketConfirmUseCase, requestUseCase, loadStatusUseCase, loadSummaryUseCase, orderStatusPresenter, OrderRequestFactoryFactory.create());
    this.basketFacade = BasketFacadeFactory.create(basketApi);
    // Unscoped repository over a new BasketFacade per get, combined with five mapper factories.
    // The eleven basket-side providers below each receive it separately.
    this.basketOrderingRepository = BasketOrderingRepositoryFactory.create(basketFacade, PaymentSummaryMapperFactory.create(), OrderingInvoiceFactory.create(), BasketOrderingReviewMapperFactory.create(), DriverNoteMapperFactory.create(), BasketConfirmMapperFactory.create());
    this.itemQueryUseCase = ItemQueryUseCaseFactory.create(subscriberOn, observerOn, basketOrderingRepository);
    this.orderMenuFetchUseCase = OrderMenuFetchUseCaseFactory.create(subscriberOn, observerOn, listOrderMenuStore);
    this.eventListLoader = EventListLoaderFactory.create(subscriberOn, observerOn, listOrderMenuStore);
    this.orderMenuQueryUseCase = OrderMenuQueryUseCaseFactory.create(subscriberOn, observerOn, listOrderMenuStore);
    this.accountListLoader = AccountListLoaderFactory.create(subscriberOn, observerOn, listOrderMenuStore);
    this.flagNoArgUseCase = FlagNoArgUseCaseFactory.create(subscriberOn, observerOn, listOrderMenuStore);
    this.serviceListUseCase = ServiceListUseCaseFactory.create(subscriberOn, observerOn, basketOrderingRepository);
    this.totalsLoader = TotalsLoaderFactory.create(subscriberOn, observerOn, basketOrderingRepository);
    this.historyLoader = HistoryLoaderFactory.create(subscriberOn, observerOn, basketOrderingRepository);
    this.requestQueryUseCase = RequestQueryUseCaseFactory.create(subscriberOn, observerOn, basketOrderingRepository);
    this.listActionUseCase = ListActionUseCaseFactory.create(subscriberOn, observerOn, basketOrderingRepository);
    this.statusLoader = StatusLoaderFactory.create(subscriberOn, observerOn, basketOrderingRepository);
    this.orderMenuFlagUseCase = OrderMenuFlagUseCaseFactory.create(subscriberOn, observerOn, listOrderMenuStore);
    this.lastOrderDetailUseCase = LastOrderDetailUseCaseFactory.create(subscriberOn, observerOn, listOrderMenuStore);
    this.contactListLoader = ContactListLoaderFactory.create(subscriberOn, observerOn, listOrderMenuStore);
    this.orderMenuCheckUseCase = OrderMenuCheckUseCaseFactory.create(subscriberOn, observerOn, listOrderMenuStore);
    this.lastOrderIdUseCase = LastOrderIdUseCaseFactory.create(subscriberOn, observerOn, listOrderMenuStore);
    this.setLastOrderServiceUseCase = SetLastOrderServiceUseCaseFactory.create(subscriberOn, observerOn, listOrderMenuStore);
    this.detailLoader = DetailLoaderFactory.create(subscriberOn, observerOn, basketOrderingRepository);
    this.flagQueryUseCase = FlagQueryUseCaseFactory.create(subscriberOn, observerOn, listOrderMenuStore);
    this.summaryLoader = SummaryLoaderFactory.create(subscriberOn, observerOn, basketOrderingRepository);
    this.orderFlagUseCase = OrderFlagUseCaseFactory.create(subscriberOn, observerOn, listOrderMenuStore);
    this.flagCheckUseCase = FlagCheckUseCaseFactory.create(subscriberOn, observerOn, listOrderMenuStore);
    this.flagLoader = FlagLoaderFactory.create(subscriberOn, observerOn, listOrderMenuStore);
    this.orderCheckUseCase = OrderCheckUseCaseFactory.create(subscriberOn, observerOn, listOrderMenuStore);
    this.serviceActionUseCase = ServiceActionUseCaseFactory.create(subscriberOn, observerOn, basketOrderingRepository);
    this.itemActionUseCase = ItemActionUseCaseFactory.create(subscriberOn, observerOn, basketOrderingRepository);
    // Thirty-one providers in constructor order. Eleven are use cases over
    // basketOrderingRepository, sixteen are over listOrderMenuStore, and four are mapper factories
    // at positions ten, twelve, fifteen and twenty-three.
    this.basketOrderingViewModel = BasketOrderingViewModelFactory.create(itemQueryUseCase, orderMenuFetchUseCase, eventListLoader, orderMenuQueryUseCase, accountListLoader, flagNoArgUseCase, serviceListUseCase, totalsLoader, historyLoader, BasketOrderMapperFactory.create(), requestQueryUseCase, MartConfirmMapperFactory.create(), listActionUseCase, statusLoader, MartOrderConfirmMapperFactory.create(), orderMenuFlagUseCase, lastOrderDetailUseCase, contactListLoader, orderMenuCheckUseCase, lastOrderIdUseCase, setLastOrderServiceUseCase, detailLoader, DriverNoteDisplayMapperFactory.create(), flagQueryUseCase, summaryLoader, orderFlagUseCase, flagCheckUseCase, flagLoader, orderCheckUseCase, serviceActionUseCase, itemActionUseCase);
    // Reads commonComponent.resources() on each get. It feeds dateFormatter, historyDetailMapper
    // and errorMessageMapper, none of which is cached.
    this.resources = new ResourcesProvider(commonComponentParam);
    this.dateFormatter = DateFormatterFactory.create(resources);
    // Both inputs are resource-based, so each mapper built through this provider gets a new
    // DateFormatter as well as the current Resources.
    this.historyDetailMapper = HistoryDetailMapperFactory.create(dateFormatter, resources);
    this.chatRetrofit = new ContextProvider(commonComponentParam);
    // Cached per component via ChatModule and built from the separate chat Retrofit, so all chat
    // gateways share one API object.
    this.unreadChannelApi = SingleCheck.provider(ChatApiFactory.create(chatModule, chatRetrofit));
    this.orderChatGateway = OrderChatGatewayFactory.create(unreadChannelApi);
    this.orderIdStore = SingleCheck.provider(OrderIdStoreFactory.create(chatModule));
    // Cached, combining an unscoped gateway with the cached orderIdStore. Because the repository
    // is cached, its gateway is created only once per component.
    this.chatRepository = SingleCheck.provider(ChatRepositoryFactory.create(chatModule, orderChatGateway, orderIdStore));
    this.orderDetailsUseCase = OrderDetailsUseCaseFactory.create(subscriberOn, observerOn, chatRepository);
    this.orderReceiptUseCase = OrderReceiptUseCaseFactory.create(subscriberOn, observerOn, chatRepository);
    this.orderListUseCase = OrderListUseCaseFactory.create(subscriberOn, observerOn, chatRepository);
    this.orderStatusUseCase = OrderStatusUseCaseFactory.create(subscriberOn, observerOn, chatRepository);
    // Each of the four use cases is new per get but reads the same cached chatRepository.
    this.chatNotificationManager = ChatNotificationManagerFactory.create(orderDetailsUseCase, orderReceiptUseCase, orderListUseCase, orderStatusUseCase);
    this.errorMessageMapper = ErrorMessageMapperFactory.create(resources);
    // Assigned last because it depends on nearly every provider above. It mixes order-side and
    // basket-side view models with chat notifications, history mapping, payment summary mapping
    // and error messages.
    this.orderDetailViewModel = OrderDetailViewModelFactory.create(orderViewModel, basketOrderingViewModel, historyDetailMapper, PaymentSummaryMapperFactory.create(), chatNotificationManager, errorMessageMapper);
  }

  /**
   * Returns a new DetailLoader with its own basket repository; it takes position twenty-two in
   * createOrderCommandFactory.
   */
  private DetailLoader createOrderCommandHandler() {
    return new DetailLoader(Preconditions.checkNotNull(commonComponent.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(commonComponent.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), createCoreServices());
  }

  /**
   * Sets seven base fields. appTracker, userSession, activityRouter and featureConfig come
   * straight from commonComponent with null checks. AppPreferences, SecureTokenStore and
   * ContentCardManager are made new on each injection, and the ContentCardManager creates its own
   * AppPreferences, so the activity's preference object and the manager's are two separate
   * instances.
   */
  private MyOrderDetailMartActivity injectMartOrderActivity(MyOrderDetailMartActivity instance) {
    BaseDependenciesInjector.injectAppTracker(instance, Preconditions.checkNotNull(commonComponent.appTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.injectUserSession(instance, Preconditions.checkNotNull(commonComponent.userSession(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.injectAppPreferences(instance, createNetworkConfig());
    BaseDependenciesInjector.injectSecureTokenStore(instance, createApiHost());
    BaseDependenciesInjector.injectActivityRouter(instance, Preconditions.checkNotNull(commonComponent.activityRouter(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.injectContentCardManager(instance, createMessageLogger());
    BaseDependenciesInjector.injectFeatureConfig(instance, Preconditions.checkNotNull(commonComponent.featureConfig(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Arguments are positional and in the same order as the BasketOrderingViewModelFactory call in
   * initialize. The four mapper instances sit at positions ten, twelve, fifteen and twenty-three,
   * and the other twenty-seven come from create methods, eleven of which build their own
   * repository.
   */
  private BasketOrderingViewModel createOrderCommandFactory() {
    return new BasketOrderingViewModel(createEventStore(), createLocaleStore(), createPriceMapper(), createSettingsStore(), createAccountMapper(), createNotificationStore(), createAuthInterceptor(), createEventHandler(), createEventCache(), new BasketOrderMapper(), createBalanceStore(), new MartConfirmMapper(), createSearchStoreList(), createTransactionStore(), new MartOrderConfirmMapper(), createDisplayStore(), createPositionMapper(), createInstrumentMapper(), createPreferenceStore(), createCacheStore(), createThemeStore(), createOrderCommandHandler(), new DriverNoteDisplayMapper(), createAlertStore(), createEventBus(), createFormatter(), createSaveStore(), createSessionStore(), createOrderRepository(), createSearchStore(), createStatusStore());
  }

  /**
   * TrackerDependenciesInjector sets six fields and, unlike the activity injectors, sets no
   * activity router. The view model factory is injected last and is backed by the
   * orderDetailViewModel provider.
   */
  private OrderDetailFragment injectOrderFragment(OrderDetailFragment instance) {
    TrackerDependenciesInjector.injectAppTracker(instance, Preconditions.checkNotNull(commonComponent.appTracker(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.injectAppPreferences(instance, createNetworkConfig());
    TrackerDependenciesInjector.injectSecureTokenStore(instance, createApiHost());
    TrackerDependenciesInjector.injectFeatureConfig(instance, Preconditions.checkNotNull(commonComponent.featureConfig(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.injectUserSession(instance, Preconditions.checkNotNull(commonComponent.userSession(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.injectContentCardManager(instance, createMessageLogger());
    OrderDetailInjector.injectViewModelFactory(instance, createInjectorMap());
    return instance;
  }

  /**
   * Returns a new SummaryLoader with its own basket repository; it takes position twenty-five in
   * createOrderCommandFactory.
   */
  private SummaryLoader createEventBus() {
    return new SummaryLoader(Preconditions.checkNotNull(commonComponent.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(commonComponent.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), createCoreServices());
  }

  /**
   * Sets the same seven base fields, in the same order and from the same sources, as the mart
   * detail activity injection, including the two separate AppPreferences objects.
   */
  private OrderActivity injectOrderActivity2(OrderActivity instance) {
    BaseDependenciesInjector.injectAppTracker(instance, Preconditions.checkNotNull(commonComponent.appTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.injectUserSession(instance, Preconditions.checkNotNull(commonComponent.userSession(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.injectAppPreferences(instance, createNetworkConfig());
    BaseDependenciesInjector.injectSecureTokenStore(instance, createApiHost());
    BaseDependenciesInjector.injectActivityRouter(instance, Preconditions.checkNotNull(commonComponent.activityRouter(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.injectContentCardManager(instance, createMessageLogger());
    BaseDependenciesInjector.injectFeatureConfig(instance, Preconditions.checkNotNull(commonComponent.featureConfig(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Returns a new HistoryLoader with its own basket repository; it takes position nine in
   * createOrderCommandFactory.
   */
  private HistoryLoader createEventCache() {
    return new HistoryLoader(Preconditions.checkNotNull(commonComponent.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(commonComponent.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), createCoreServices());
  }

  /**
   * After the six tracker fields, the presenter is injected. That presenter is built by
   * createOrderViewModelFactory, so each injection constructs a complete new order and basket
   * object graph over the cached shared sources.
   */
  private OrderListFragment injectOrderSheet(OrderListFragment instance) {
    TrackerDependenciesInjector.injectAppTracker(instance, Preconditions.checkNotNull(commonComponent.appTracker(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.injectAppPreferences(instance, createNetworkConfig());
    TrackerDependenciesInjector.injectSecureTokenStore(instance, createApiHost());
    TrackerDependenciesInjector.injectFeatureConfig(instance, Preconditions.checkNotNull(commonComponent.featureConfig(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.injectUserSession(instance, Preconditions.checkNotNull(commonComponent.userSession(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.injectContentCardManager(instance, createMessageLogger());
    OrderListInjector.injectPresenter(instance, createOrderViewModelFactory());
    return instance;
  }

  /**
   * Returns a new TotalsLoader with its own basket repository; it takes position eight in
   * createOrderCommandFactory.
   */
  private TotalsLoader createEventHandler() {
    return new TotalsLoader(Preconditions.checkNotNull(commonComponent.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(commonComponent.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), createCoreServices());
  }

  /**
   * Returns a new ItemQueryUseCase with its own basket repository; it is the first argument of
   * createOrderCommandFactory.
   */
  private ItemQueryUseCase createEventStore() {
    return new ItemQueryUseCase(Preconditions.checkNotNull(commonComponent.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(commonComponent.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), createCoreServices());
  }

  /**
   * Each call builds a new repository with a new facade and five new mappers. With eleven callers
   * per presenter, the one thing those repositories share is the cached basketApi.
   */
  private BasketOrderingRepository createCoreServices() {
    return new BasketOrderingRepository(createHttpClient(), new PaymentSummaryMapper(), new OrderingInvoice(), new BasketOrderingReviewMapper(), new DriverNoteMapper(), new BasketConfirmMapper());
  }

  /**
   * Returns a new ServiceListUseCase with its own basket repository; it takes position seven in
   * createOrderCommandFactory.
   */
  private ServiceListUseCase createAuthInterceptor() {
    return new ServiceListUseCase(Preconditions.checkNotNull(commonComponent.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(commonComponent.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), createCoreServices());
  }

  /**
   * Uses the context from commonComponent plus a fresh AppPreferences, so no preference instance
   * is shared with the field the injectors set.
   */
  private ContentCardManager createMessageLogger() {
    return new ContentCardManager(Preconditions.checkNotNull(commonComponent.context(), "Cannot return null from a non-@Nullable component method"), createNetworkConfig());
  }

  /**
   * Returns a new FlagQueryUseCase over the shared menu store; it takes position twenty-four in
   * createOrderCommandFactory.
   */
  private FlagQueryUseCase createAlertStore() {
    return new FlagQueryUseCase(Preconditions.checkNotNull(commonComponent.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(commonComponent.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), listOrderMenuStore.get());
  }

  private FlagNoArgUseCase createNotificationStore() {
    return new FlagNoArgUseCase(Preconditions.checkNotNull(commonComponent.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(commonComponent.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), listOrderMenuStore.get());
  }

  /**
   * Built from the common component's context on every injection; no instance is kept between
   * screens.
   */
  private SecureTokenStore createApiHost() {
    return new SecureTokenStore(Preconditions.checkNotNull(commonComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Resource-based OrderMapper created per presenter and passed fourth to OrderHistoryPresenter.
   */
  private OrderMapper createErrorMapper() {
    return new OrderMapper(Preconditions.checkNotNull(commonComponent.resources(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Called twice per injection, once for the injected field and once inside createMessageLogger,
   * giving two instances over the same context.
   */
  private AppPreferences createNetworkConfig() {
    return new AppPreferences(Preconditions.checkNotNull(commonComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * New per call. It is reached only through createOrderApi, while the provider route uses the
   * separate dateFormatter provider.
   */
  private DateFormatter createTimeProvider() {
    return new DateFormatter(Preconditions.checkNotNull(commonComponent.resources(), "Cannot return null from a non-@Nullable component method"));
  }

  private RequestQueryUseCase createBalanceStore() {
    return new RequestQueryUseCase(Preconditions.checkNotNull(commonComponent.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(commonComponent.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), createCoreServices());
  }

  /**
   * Built directly for the list presenter. The detail view model instead gets its
   * ErrorMessageMapper from the errorMessageMapper provider; both read the same Resources
   * accessor.
   */
  private ErrorMessageMapper createErrorReporter() {
    return new ErrorMessageMapper(Preconditions.checkNotNull(commonComponent.resources(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Returns a new FlagCheckUseCase over the shared menu store; it takes position twenty-seven in
   * createOrderCommandFactory.
   */
  private FlagCheckUseCase createSaveStore() {
    return new FlagCheckUseCase(Preconditions.checkNotNull(commonComponent.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(commonComponent.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), listOrderMenuStore.get());
  }

  /**
   * Returns a new LastOrderIdUseCase over the shared menu store; it takes position twenty in
   * createOrderCommandFactory.
   */
  private LastOrderIdUseCase createCacheStore() {
    return new LastOrderIdUseCase(Preconditions.checkNotNull(commonComponent.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(commonComponent.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), listOrderMenuStore.get());
  }

  @Override
  public void injectSearchHotel(OrderDetailFragment orderDetailFragment) {
    // Delegates so that the field-setting steps stay in injectOrderFragment; the fragment is
    // injected in place.
    injectOrderFragment(orderDetailFragment);
  }

  @Override
  public void injectOrderActivity(OrderActivity orderActivity) {
    // Delegates to the shared base-field injection used for both activities.
    injectOrderActivity2(orderActivity);
  }

  @Override
  public void injectHomeActivity(OrderListFragment orderListFragment) {
    // Despite its name, this entry point injects an OrderListFragment and gives it a freshly built
    // presenter.
    injectOrderSheet(orderListFragment);
  }

  @Override
  public void injectMartOrderDetailActivity(
      MyOrderDetailMartActivity myOrderDetailMartActivity) {
    // Delegates to the seven-field base injection.
    injectMartOrderActivity(myOrderDetailMartActivity);
  }

  private DaggerOrderComponent(OrderModule orderModule, ServiceModule serviceModule,
      ChatModule chatModule, CommonComponent commonComponentParam) {
    // The field must be set before any create or inject method runs. initialize itself uses the
    // parameter directly, and none of its providers call commonComponent until their first get.
    this.commonComponent = commonComponentParam;
    initialize(orderModule, serviceModule, chatModule, commonComponentParam);
  }

  /**
   * Only commonComponent can be supplied from outside; the three module fields have no setters.
   */
  public static final class Builder {
    private OrderModule orderModule;

    private ServiceModule serviceModule;

    private ChatModule chatModule;

    private CommonComponent commonComponent;

    /**
     * Because no module setter exists, all three modules are always created with their no-argument
     * constructors here. checkBuilderRequirement throws IllegalStateException when commonComponent
     * was never set, so a component is never built without one.
     */
    public OrderComponent build() {
      if (orderModule == null) {
        this.orderModule = new OrderModule();
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (chatModule == null) {
        this.chatModule = new ChatModule();
      }
      Preconditions.checkBuilderRequirement(commonComponent, CommonComponent.class);
      return new DaggerOrderComponent(orderModule, serviceModule, chatModule, commonComponent);
    }

    public Builder commonComponent(CommonComponent commonComponent) {
      // checkNotNull rejects a null argument at once with a NullPointerException. Calling this
      // again replaces the earlier value, and returning this allows chaining before build.
      this.commonComponent = Preconditions.checkNotNull(commonComponent);
      return this;
    }

    /**
     * Private, so createOrderFactory is the only place a Builder is created.
     */
    private Builder() {
    }
  }

  /**
   * Adapts commonComponent.retrofit() to a Provider without caching. Any caching comes from the
   * SingleCheck wrappers in initialize that consume it.
   */
  private static class AccountProvider implements Provider<Retrofit> {
    private final CommonComponent commonComponent;

    AccountProvider(CommonComponent commonComponent) {
      this.commonComponent = commonComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(commonComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts featureSubscriberOnIO to a Provider and reads it again on each get, so scheduler use
   * cases always see the common component's current value.
   */
  private static class SessionProvider implements Provider<SchedulerHolder> {
    private final CommonComponent commonComponent;

    SessionProvider(CommonComponent commonComponent) {
      this.commonComponent = commonComponent;
    }

    @Override
    public SchedulerHolder get() {
      return Preconditions.checkNotNull(commonComponent.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts featureObserverOn in the same way, paired with SessionProvider in every use case
   * factory.
   */
  private static class ConfigProvider implements Provider<SchedulerHolder> {
    private final CommonComponent commonComponent;

    ConfigProvider(CommonComponent commonComponent) {
      this.commonComponent = commonComponent;
    }

    @Override
    public SchedulerHolder get() {
      return Preconditions.checkNotNull(commonComponent.featureObserverOn(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies Resources to the date formatter, history mapper and error message mapper providers,
   * checking for null on every get.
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

  /**
   * Supplies the chat Retrofit from retrofitChatApi, which is separate from the client behind
   * AccountProvider, and only the chat API provider uses it.
   */
  private static class ContextProvider implements Provider<Retrofit> {
    private final CommonComponent commonComponent;

    ContextProvider(CommonComponent commonComponent) {
      this.commonComponent = commonComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(commonComponent.retrofitChatApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
