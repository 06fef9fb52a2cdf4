/*
 * Wires the dependencies of the profile screens: three activities and three fragments each get
 * their fields filled by one of the six public inject methods. Everything comes from a
 * CommonComponent passed to the Builder, plus a ProfileModule and a SubscriptionModule. The
 * constructor stores the CommonComponent and then runs initialize before the object can be used,
 * because the private factory methods read the provider fields that initialize sets. Two paths
 * exist side by side. One is the provider fields, some wrapped in SingleCheck so that one instance
 * is kept per component. The other is the private methods named after their return type, which
 * call constructors again on every call. Each injection therefore gets new presenters, view models
 * and repositories, while anything read through a SingleCheck provider (the delivery-point
 * repository, the list order-menu store, the customer repository) is shared by all of them.
 */
package modules;

import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import repository.AccountRepository;
import repository.AccountRepositoryCreator;
import repository.BankRepository;
import repository.ConfigRepository;
import repository.ConfigRepositoryCreator;
import repository.EmailRepository;
import repository.EmailRepositoryCreator;
import repository.PhoneRepository;
import repository.PhoneRepositoryCreator;
import repository.ReportRepository;
import repository.ReportRepositoryCreator;
import repository.SessionFactory;
import repository.SessionRepository;
import repository.TimeProvider;
import repository.TimeProviderCreator;
import repository.TokenFactory;
import repository.TokenFactoryCreator;

import account.AccountIdProvider;
import account.AccountTokenProvider;

import app.account.menu.MenuPresenter;

import account.mapper.ContactUsMapper;
import mapper.DeleteAccountView;
import account.mapper.ModelFactory;
import account.mapper.ProfileMapper;

import address.api.SavedAddressApi;
import address.gateway.AddressGateway;
import addressgateway.AddressGatewayCreator;

import app.basket.api.BasketFacade;
import app.basket.api2.BasketApi;
import app.basket.controller.BasketOrderingViewModel;
import app.basket.mapper.BasketMapper;
import basketmapper.OrderMenuMapperCreator;
import app.basket.mapper.PaymentSummaryMapper;
import app.basket.order.BasketOrderingRepository;
import app.basket.order.ListOrderMenuStore;
import app.basket3.BasketConfirmMapper;
import app.basket3.BasketOrderMapper;
import app.basket3.BasketOrderingReviewMapper;
import app.basket3.DriverNoteDisplayMapper;
import app.basket3.DriverNoteMapper;
import app.basket3.MartConfirmMapper;
import app.basket3.MartOrderConfirmMapper;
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

import app.common.prefs.AppPreferences;
import prefs.AppPreferencesCreator;
import app.common.prefs.DeliveryPointStore;
import prefs.DeliveryPointStoreCreator;
import app.common.prefs.SecureTokenStore;

import app.consent2.ConsentSource;
import app.consent3.ConsentAllowFlagViewModel;
import consent.ConsentFacade;
import consent.ConsentFacadeCreator;

import app.customer3.CacheStatus;
import app.customer3.CustomerRepository;

import app.deleteaccount.DeleteAccountViewModel;
import deleteaccount.DeleteAccountViewModelCreator;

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
import app.deliverypoint.usecase.SubmitRequestUseCase;
import app.deliverypoint.usecase.UpdateItemUseCase;
import deliveryusecase.ZoneCheck;
import app.deliverypoint2.DeliveryPointViewModel;
import app.deliverypoint3.DeliveryPointRepository;

import app.di3.CommonComponent;

import app.errors.factories.ResourceErrorFactory;

import gateway.GatewayClient;

import app.history.HistoryRepository;
import history.HistoryRepositoryCreator;

import contactus.ContactUsActivityMembersInjector;
import app.inject.profile.AccountFragment;
import profile.AccountFragmentInjector;
import app.inject.profile.DeleteAccountFragmentMembersInjector;
import app.inject.profile.EditProfileFragment;
import profile.EditProfileFragmentInjector;

import inquiry.InquiryCreator;

import app.notification.api.NotificationApi;

import app.order.DeliveryPointTracker;
import app.order.OrderMenuState;
import app.order.ServiceEntityHolder;

import app.request2.RequestRepository;
import request.RequestRepositoryCreator;

import app.rx.scheduler.SchedulerHolder;

import subscription.ConsentSourceCreator;
import subscription.NotificationApiCreator;
import app.subscription.di.SubscriptionModule;

import res.ids.UiController;
import res.ids.UiControllerCreator;

import unsubscribe.UnsubscribeCreator;

import app.call.CallController;

import app.util3.DateFormatter;

import app.verify.EditProfilePresenter;

import app.viewmodel.AppViewModelFactory;

import app.contentcards.ContentCardManager;

import message.MessageCreator;
import messageread.MessageReadCreator;

import feature.request3.PaymentRequestUseCase;
import requestusecase.PaymentRequestUseCaseCreator;
import feature.request3.ReceiptRequestUseCase;
import requestusecase.ReceiptRequestUseCaseCreator;
import feature.request3.StatementRequestUseCase;
import requestusecase.StatementRequestUseCaseCreator;
import feature.request3.TransferRequestUseCase;
import requestusecase.TransferRequestUseCaseCreator;

import feature.contactus.ContactUsPresenter;

import ordermapping.OrderMapperCreator;

import network.ServiceClient;

import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;

import javax.inject.Provider;

import th.co.selrira.common.base.BaseDependenciesInjector;
import th.co.selrira.common.base.TrackerDependenciesInjector;
import th.co.selrira.common.errors.ErrorMessageMapper;
import th.co.selrira.common.mapper.NoArgMapperFactory;
import th.co.selrira.features.profile.activity.ContactUsActivity;
import th.co.selrira.features.profile.activity.DeleteAccountActivity;
import th.co.selrira.features.profile.activity.ManageProfileActivity;
import th.co.selrira.features.profile.fragment.DeleteAccountFragment;

public final class DaggerProfileComponent implements ProfileComponent {
  /**
   * Backed by ConfigProvider, which reads preferences() from the CommonComponent on every get().
   * Its only consumer is the delivery-point repository factory in initialize.
   */
  private Provider<DeliveryPointTracker> deliveryPointTrackerProvider;

  /**
   * Wrapped in SingleCheck, so every delivery-point use case and ItemStore built by this component
   * holds the same repository, created on the first get().
   */
  private Provider<DeliveryPointRepository> deliveryPointRepositoryProvider;

  /**
   * Built from the cached saved-address API and read only while initialize assembles the
   * delivery-point repository.
   */
  private Provider<AddressGateway> addressGatewayProvider;

  /**
   * Backed by ResourcesProvider, which calls resources() on each get(). It feeds the error-message
   * mapper provider and the delete-account view model provider.
   */
  private Provider<Resources> resourcesProvider;

  /**
   * Cached per component. Its single OrderMenuState is handed to the list order-menu store
   * factory, so the store and the state are created together exactly once.
   */
  private Provider<OrderMenuState> orderMenuStateProvider;

  /**
   * The parent component that every factory method and injector below reads from: schedulers,
   * resources, context and tracking objects. It is kept in a field because those methods run at
   * injection time, outside initialize, where only the constructor parameter was available.
   */
  private final CommonComponent component;

  /**
   * Backed by ServiceProvider. It is the one client source passed to the saved-address, basket,
   * notification and gateway API factories.
   */
  private Provider<ServiceClient> serviceClientProvider;

  /**
   * Cached per component. All 16 order-menu use cases inside a BasketOrderingViewModel, and those
   * of every later injection, operate on this one store.
   */
  private Provider<ListOrderMenuStore> listOrderMenuStore;

  /**
   * Backed by ClientProvider, which returns dataCache() typed as ServiceEntityHolder. The
   * cache-status factory is its only consumer.
   */
  private Provider<ServiceEntityHolder> serviceEntityHolderProvider;

  /**
   * Built from the context provider and passed as the storage argument of the delivery-point
   * repository factory.
   */
  private Provider<DeliveryPointStore> deliveryPointStoreProvider;

  /**
   * Provider-graph counterpart of ConsentFacade(): it takes the same eight dependency types in the
   * same order, but resolves them through providers. It reaches screens only through the
   * delete-account view model provider.
   */
  private Provider<ConsentFacade> consentFacadeProvider;

  /**
   * One of four request use-case providers. Each is built from the subscribe-on and observe-on
   * holder providers plus the cached consent source, and together they feed the UiController
   * provider.
   */
  private Provider<TransferRequestUseCase> transferRequestUseCaseProvider;

  /**
   * Wraps the cached gateway client. Its only consumer is the customer repository factory.
   */
  private Provider<HistoryRepository> historyRepositoryProvider;

  /**
   * Second of the four request use-case providers; it follows the same scheduler-pair and
   * consent-source shape.
   */
  private Provider<PaymentRequestUseCase> paymentRequestUseCaseProvider;

  /**
   * Third of the four request use-case providers feeding uiControllerProvider.
   */
  private Provider<ReceiptRequestUseCase> receiptRequestUseCaseProvider;

  /**
   * Cached per component and built from ProfileModule and the service client. The history
   * repository is its only consumer.
   */
  private Provider<GatewayClient> gatewayClientProvider;

  /**
   * Like the other consent-side repository providers, it combines subscriberOnProvider,
   * observerOnProvider and the cached customer repository, and is consumed only by
   * consentFacadeProvider.
   */
  private Provider<AccountRepository> accountRepositoryProvider;

  /**
   * Session counterpart of the repository providers above. It is created through SessionFactory
   * rather than a Creator class, but has the same three inputs.
   */
  private Provider<SessionRepository> sessionRepositoryProvider;

  /**
   * The only ViewModel provider placed into viewModelProviderMap(). It is assigned last in
   * initialize because it depends on five earlier bindings.
   */
  private Provider<DeleteAccountViewModel> deleteAccountViewModelProvider;

  /**
   * Backed by ContextProvider. It feeds the delivery-point store, the call controller and the
   * app-preferences providers.
   */
  private Provider<Context> contextProvider;

  /**
   * Provider-built preferences that only the customer repository factory receives. The
   * AppPreferences() method below creates separate instances directly from context() instead.
   */
  private Provider<AppPreferences> appPreferencesProvider;

  /**
   * Token provider built from the scheduler pair and the cached customer repository, used as the
   * fifth argument of the consent facade provider.
   */
  private Provider<TokenFactory> tokenFactoryProvider;

  /**
   * Combines the four request use-case providers, in transfer, payment, receipt, statement order,
   * and feeds the delete-account view model provider.
   */
  private Provider<UiController> uiControllerProvider;

  /**
   * Cached per component. ConsentAllowFlagViewModel's BankRepository reads it, so every injection
   * from one component sees the same CacheStatus.
   */
  private Provider<CacheStatus> cacheStatusProvider;

  /**
   * Built from the cached notification API and passed to the consent source factory.
   */
  private Provider<RequestRepository> requestRepositoryProvider;

  /**
   * Cached per component. The four request use cases, whether built by UiController() or through
   * uiControllerProvider, all share this one consent source.
   */
  private Provider<ConsentSource> consentSourceProvider;

  /**
   * Phone repository provider with the usual three inputs. It is the seventh argument to the
   * consent facade provider.
   */
  private Provider<PhoneRepository> phoneRepositoryProvider;

  /**
   * Unlike its repository siblings, it takes only the customer repository provider and no
   * scheduler holders.
   */
  private Provider<TimeProvider> timeProviderProvider;

  /**
   * Cached per component, so every AccountFragment injected by this component gets the same router
   * object.
   */
  private Provider<CallController> callControllerProvider;

  /**
   * Config repository provider built from the scheduler pair and the cached customer repository.
   * It is the second consent facade argument.
   */
  private Provider<ConfigRepository> configRepositoryProvider;

  /**
   * Cached saved-address API built from ProfileModule and the service client. The address gateway
   * is its only consumer.
   */
  private Provider<SavedAddressApi> savedAddressApiProvider;

  /**
   * Cached per component. Every BasketFacade() call wraps this same BasketApi, so the many
   * BasketOrderingRepository copies all talk to one API object.
   */
  private Provider<BasketApi> basketApiProvider;

  /**
   * Fourth request use-case provider, which closes the set passed to UiControllerCreator.
   */
  private Provider<StatementRequestUseCase> statementRequestUseCaseProvider;

  /**
   * Cached per component. All eight consent-facade dependencies, on both the provider path and the
   * direct-construction path, read this single customer repository.
   */
  private Provider<CustomerRepository> customerRepositoryProvider;

  /**
   * Email repository provider, the sixth consent facade argument, with the same scheduler-pair and
   * customer-repository inputs.
   */
  private Provider<EmailRepository> emailRepositoryProvider;

  /**
   * Cached per component and built from the SubscriptionModule rather than the ProfileModule, with
   * the shared service client.
   */
  private Provider<NotificationApi> notificationApiProvider;

  /**
   * Report repository provider, the first consent facade argument.
   */
  private Provider<ReportRepository> reportRepositoryProvider;

  /**
   * Maps errors to messages using the resources provider. It is consumed only by the
   * delete-account view model provider.
   */
  private Provider<ErrorMessageMapper> errorMessageMapperProvider;

  /**
   * Backed by StorageProvider, which returns featureSubscriberOnIO() on each get(). It is always
   * passed first, with observerOnProvider second, to each repository and request use-case creator
   * that takes a scheduler pair.
   */
  private Provider<SchedulerHolder> subscriberOnProvider;

  /**
   * Backed by PreferencesProvider, which returns featureObserverOn() on each get().
   */
  private Provider<SchedulerHolder> observerOnProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected a missing
   * CommonComponent.
   */
  private DaggerProfileComponent(ProfileModule profileModulebuilder, SubscriptionModule subscriptionModulebuilder, CommonComponent commonComponentbuilder) {
    this.component = commonComponentbuilder;
    // Runs after the field assignment and before the constructor returns, so every factory method
    // and injector can rely on all provider fields being set. initialize itself reads the
    // parameter, not the field.
    this.initialize(profileModulebuilder, subscriptionModulebuilder, commonComponentbuilder);
  }

  /**
   * Each call wraps the single cached customer repository in a new TimeProvider. ConsentFacade()
   * is its caller.
   */
  private TimeProvider TimeProvider(){
    return new TimeProvider(this.customerRepositoryProvider.get());
  }

  /**
   * A new formatter on each call. A null from resources() fails here with a NullPointerException
   * carrying the shown message.
   */
  private DateFormatter DateFormatter(){
    return new DateFormatter(Preconditions.checkNotNull(this.component.resources(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each call creates a new repository with five newly built mappers and a new BasketFacade; only
   * the BasketApi underneath is shared. One BasketOrderingViewModel build calls this 11 times,
   * once for each basket-backed use case.
   */
  private BasketOrderingRepository BasketOrderingRepository(){
    return new BasketOrderingRepository(this.BasketFacade(), new BasketMapper(), new MartOrderConfirmMapper(), new BasketOrderingReviewMapper(), new DriverNoteMapper(), new BasketConfirmMapper());
  }

  /**
   * This is the shape shared by the use-case methods: subscribe-on holder first, observe-on holder
   * second, then a data source. Both holders are fetched again from the CommonComponent and
   * null-checked on every call.
   */
  private DetailLoader DetailLoader(){
    return new DetailLoader(Preconditions.checkNotNull(this.component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), this.BasketOrderingRepository());
  }

  /**
   * Delivery-point use cases take the cached repository, so whatever it holds is visible to all of
   * them and to ItemStore.
   */
  private LoadSettingsUseCase LoadSettingsUseCase(){
    return new LoadSettingsUseCase(Preconditions.checkNotNull(this.component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), this.deliveryPointRepositoryProvider.get());
  }

  /**
   * Gets its own BasketOrderingRepository copy, separate from those of the other basket use cases
   * in the same view model.
   */
  private ServiceActionUseCase ServiceActionUseCase(){
    return new ServiceActionUseCase(Preconditions.checkNotNull(this.component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), this.BasketOrderingRepository());
  }

  /**
   * Basket-backed like ServiceActionUseCase; it is the last argument of BasketOrderingViewModel.
   */
  private ItemActionUseCase ItemActionUseCase(){
    return new ItemActionUseCase(Preconditions.checkNotNull(this.component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), this.BasketOrderingRepository());
  }

  /**
   * Another basket-backed use case with a private repository copy over the shared BasketApi.
   */
  private RequestQueryUseCase RequestQueryUseCase(){
    return new RequestQueryUseCase(Preconditions.checkNotNull(this.component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), this.BasketOrderingRepository());
  }

  /**
   * Order-menu use cases read the cached store rather than building one, so the state they see is
   * shared.
   */
  private OrderFlagUseCase OrderFlagUseCase(){
    return new OrderFlagUseCase(Preconditions.checkNotNull(this.component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), this.listOrderMenuStore.get());
  }

  /**
   * Store-backed loader; the store instance is the same one every other order-menu use case gets.
   */
  private EventListLoader EventListLoader(){
    return new EventListLoader(Preconditions.checkNotNull(this.component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), this.listOrderMenuStore.get());
  }

  /**
   * Store-backed flag check, the sixteenth argument of BasketOrderingViewModel.
   */
  private FlagCheckUseCase FlagCheckUseCase(){
    return new FlagCheckUseCase(Preconditions.checkNotNull(this.component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), this.listOrderMenuStore.get());
  }

  // Builds the provider graph shared by the bindings created on demand below.
  private void initialize(final ProfileModule profileModulebuilder, final SubscriptionModule subscriptionModulebuilder, final CommonComponent commonComponentbuilder) {
    // Provider fields are assigned in dependency order. Each create call receives the field's
    // current value, so a provider used before its own assignment here would be passed as null.
    this.serviceClientProvider = new ServiceProvider(commonComponentbuilder);
    // SingleCheck keeps the value from its first get() and returns it afterwards, which makes this
    // API one per component.
    this.savedAddressApiProvider = SingleCheck.provider(ProvideSavedAddressApiFactory.create(profileModulebuilder, this.serviceClientProvider));
    // Not cached itself; only the API beneath it is.
    this.addressGatewayProvider = AddressGatewayCreator.create(this.savedAddressApiProvider);
    // Adapts preferences() to the DeliveryPointTracker type for the repository factory below.
    this.deliveryPointTrackerProvider = new ConfigProvider(commonComponentbuilder);
    this.contextProvider = new ContextProvider(commonComponentbuilder);
    this.deliveryPointStoreProvider = DeliveryPointStoreCreator.create(this.contextProvider);
    // Combines the gateway, the tracker, a new order mapper creator, the shared NoArgMapperFactory
    // instance and the store. It is cached so that all delivery-point use cases share one
    // repository.
    this.deliveryPointRepositoryProvider = SingleCheck.provider(ProvideDeliveryPointRepositoryFactory.create(profileModulebuilder, this.addressGatewayProvider, this.deliveryPointTrackerProvider, OrderMapperCreator.create(), NoArgMapperFactory.getInstance(), this.deliveryPointStoreProvider));
    this.serviceEntityHolderProvider = new ClientProvider(commonComponentbuilder);
    // Cached, so the bank repository behind ConsentAllowFlagViewModel always sees the same
    // CacheStatus within this component.
    this.cacheStatusProvider = SingleCheck.provider(ProvideCacheStatusFactory.create(profileModulebuilder, this.serviceEntityHolderProvider));
    this.basketApiProvider = SingleCheck.provider(ProvideBasketApiFactory.create(profileModulebuilder, this.serviceClientProvider));
    // The state is cached first so the cached store below captures exactly one OrderMenuState.
    this.orderMenuStateProvider = SingleCheck.provider(ProvideOrderMenuStateFactory.create(profileModulebuilder));
    // Store and state are both cached, so every order-menu use case in every basket view model
    // from this component ends up with the same pair.
    this.listOrderMenuStore = SingleCheck.provider(ProvideListOrderMenuStoreFactory.create(profileModulebuilder, this.orderMenuStateProvider, OrderMenuMapperCreator.create()));
    // This binding and the consent source come from SubscriptionModule; the rest of initialize
    // uses ProfileModule.
    this.notificationApiProvider = SingleCheck.provider(NotificationApiCreator.create(subscriptionModulebuilder, this.serviceClientProvider));
    // Not cached; the notification API beneath it is.
    this.requestRepositoryProvider = RequestRepositoryCreator.create(this.notificationApiProvider);
    // Combines the request repository with four creators that take no arguments. Caching it lets
    // the request use-case providers and the UiController() path share one consent source.
    this.consentSourceProvider = SingleCheck.provider(ConsentSourceCreator.create(subscriptionModulebuilder, this.requestRepositoryProvider, InquiryCreator.create(), MessageCreator.create(), MessageReadCreator.create(), UnsubscribeCreator.create()));
    // Cached per component, built from ProfileModule and the context provider.
    this.callControllerProvider = SingleCheck.provider(ProvideCallControllerFactory.create(profileModulebuilder, this.contextProvider));
    this.gatewayClientProvider = SingleCheck.provider(ProvideGatewayClientFactory.create(profileModulebuilder, this.serviceClientProvider));
    // History repository over the cached gateway client, feeding the customer repository.
    this.historyRepositoryProvider = HistoryRepositoryCreator.create(this.gatewayClientProvider);
    this.appPreferencesProvider = AppPreferencesCreator.create(this.contextProvider);
    // Needs the history repository, the app preferences and the account id and token providers, so
    // it is assigned after all of them. It is cached, and the seven scheduler-based repositories
    // plus the time provider below all depend on it.
    this.customerRepositoryProvider = SingleCheck.provider(ProvideCustomerRepositoryFactory.create(profileModulebuilder, this.historyRepositoryProvider, this.appPreferencesProvider, AccountIdProvider.create(), AccountTokenProvider.create()));
    // Assigned here, late, because only the error mapper and the delete-account view model
    // providers, both near the end, use it.
    this.resourcesProvider = new ResourcesProvider(commonComponentbuilder);
    // StorageProvider supplies featureSubscriberOnIO() and PreferencesProvider supplies
    // featureObserverOn(). These two holders feed every scheduler-based creator that follows.
    this.subscriberOnProvider = new StorageProvider(commonComponentbuilder);
    this.observerOnProvider = new PreferencesProvider(commonComponentbuilder);
    // The seven repository creators from here to the account repository share the same three
    // inputs: subscribe-on holder, observe-on holder, customer repository.
    this.reportRepositoryProvider = ReportRepositoryCreator.create(this.subscriberOnProvider, this.observerOnProvider, this.customerRepositoryProvider);
    this.configRepositoryProvider = ConfigRepositoryCreator.create(this.subscriberOnProvider, this.observerOnProvider, this.customerRepositoryProvider);
    this.timeProviderProvider = TimeProviderCreator.create(this.customerRepositoryProvider);
    this.sessionRepositoryProvider = SessionFactory.create(this.subscriberOnProvider, this.observerOnProvider, this.customerRepositoryProvider);
    this.tokenFactoryProvider = TokenFactoryCreator.create(this.subscriberOnProvider, this.observerOnProvider, this.customerRepositoryProvider);
    this.emailRepositoryProvider = EmailRepositoryCreator.create(this.subscriberOnProvider, this.observerOnProvider, this.customerRepositoryProvider);
    this.phoneRepositoryProvider = PhoneRepositoryCreator.create(this.subscriberOnProvider, this.observerOnProvider, this.customerRepositoryProvider);
    this.accountRepositoryProvider = AccountRepositoryCreator.create(this.subscriberOnProvider, this.observerOnProvider, this.customerRepositoryProvider);
    // The argument order matches the ConsentFacade() method: report, config, time, session, token,
    // email, phone, account.
    this.consentFacadeProvider = ConsentFacadeCreator.create(this.reportRepositoryProvider, this.configRepositoryProvider, this.timeProviderProvider, this.sessionRepositoryProvider, this.tokenFactoryProvider, this.emailRepositoryProvider, this.phoneRepositoryProvider, this.accountRepositoryProvider);
    // Resource-backed error mapper provider, used only by the delete-account view model provider.
    this.errorMessageMapperProvider = ResourceErrorFactory.create(this.resourcesProvider);
    // The four request use cases share the scheduler pair and the cached consent source, then
    // combine into the UiController provider.
    this.transferRequestUseCaseProvider = TransferRequestUseCaseCreator.create(this.subscriberOnProvider, this.observerOnProvider, this.consentSourceProvider);
    this.paymentRequestUseCaseProvider = PaymentRequestUseCaseCreator.create(this.subscriberOnProvider, this.observerOnProvider, this.consentSourceProvider);
    this.receiptRequestUseCaseProvider = ReceiptRequestUseCaseCreator.create(this.subscriberOnProvider, this.observerOnProvider, this.consentSourceProvider);
    this.statementRequestUseCaseProvider = StatementRequestUseCaseCreator.create(this.subscriberOnProvider, this.observerOnProvider, this.consentSourceProvider);
    // Argument order matches UiController(): transfer, payment, receipt, statement.
    this.uiControllerProvider = UiControllerCreator.create(this.transferRequestUseCaseProvider, this.paymentRequestUseCaseProvider, this.receiptRequestUseCaseProvider, this.statementRequestUseCaseProvider);
    // Assigned last because it depends on the resources, consent facade, error mapper and
    // UiController providers, plus the shared ModelFactory instance.
    this.deleteAccountViewModelProvider = DeleteAccountViewModelCreator.create(this.resourcesProvider, this.consentFacadeProvider, this.errorMessageMapperProvider, ModelFactory.getInstance(), this.uiControllerProvider);
  }

  /**
   * Basket-backed loader with its own repository copy.
   */
  private StatusLoader StatusLoader(){
    return new StatusLoader(Preconditions.checkNotNull(this.component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), this.BasketOrderingRepository());
  }

  /**
   * Builds its own DateFormatter, so each EditProfilePresenter gets a new formatter and mapper,
   * both reading resources().
   */
  private ProfileMapper ProfileMapper(){
    return new ProfileMapper(this.DateFormatter(), Preconditions.checkNotNull(this.component.resources(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Store-backed order-menu use case.
   */
  private OrderMenuFlagUseCase OrderMenuFlagUseCase(){
    return new OrderMenuFlagUseCase(Preconditions.checkNotNull(this.component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), this.listOrderMenuStore.get());
  }

  /**
   * Delivery-point list loading over the shared repository.
   */
  private LoadListUseCase LoadListUseCase(){
    return new LoadListUseCase(Preconditions.checkNotNull(this.component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), this.deliveryPointRepositoryProvider.get());
  }

  /**
   * Basket-backed summary loader with its own repository copy.
   */
  private SummaryLoader SummaryLoader(){
    return new SummaryLoader(Preconditions.checkNotNull(this.component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), this.BasketOrderingRepository());
  }

  /**
   * Scheduler pair plus the cached customer repository. The report, config, session, token, phone
   * and account repositories below follow the same shape.
   */
  private EmailRepository EmailRepository(){
    return new EmailRepository(Preconditions.checkNotNull(this.component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), this.customerRepositoryProvider.get());
  }

  /**
   * Store-backed order-menu check.
   */
  private OrderMenuCheckUseCase OrderMenuCheckUseCase(){
    return new OrderMenuCheckUseCase(Preconditions.checkNotNull(this.component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), this.listOrderMenuStore.get());
  }

  /**
   * Delivery-point use case over the shared repository.
   */
  private FetchRecordUseCase FetchRecordUseCase(){
    return new FetchRecordUseCase(Preconditions.checkNotNull(this.component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), this.deliveryPointRepositoryProvider.get());
  }

  /**
   * Delivery-point use case over the shared repository.
   */
  private SubmitRequestUseCase SubmitRequestUseCase(){
    return new SubmitRequestUseCase(Preconditions.checkNotNull(this.component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), this.deliveryPointRepositoryProvider.get());
  }

  /**
   * A new instance per call from context(). Each screen injection calls this once directly and
   * once more through ContentCardManager(), giving two separate instances.
   */
  private AppPreferences AppPreferences(){
    return new AppPreferences(Preconditions.checkNotNull(this.component.context(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes 31 arguments: 11 use cases backed by new BasketOrderingRepository copies, 16 backed by
   * the cached order-menu store, and four new mappers. Each MenuPresenter() call rebuilds all of
   * them.
   */
  private BasketOrderingViewModel BasketOrderingViewModel(){
    return new BasketOrderingViewModel(this.ItemQueryUseCase(), this.OrderMenuFetchUseCase(), this.EventListLoader(), this.OrderMenuQueryUseCase(), this.AccountListLoader(), this.FlagNoArgUseCase(), this.ServiceListUseCase(), this.FlagQueryUseCase(), this.SummaryLoader(), new BasketOrderMapper(), this.RequestQueryUseCase(), new DriverNoteDisplayMapper(), this.ListActionUseCase(), this.StatusLoader(), new MartConfirmMapper(), this.FlagCheckUseCase(), this.LastOrderDetailUseCase(), this.ContactListLoader(), this.OrderMenuFlagUseCase(), this.LastOrderIdUseCase(), this.SetLastOrderServiceUseCase(), this.DetailLoader(), new PaymentSummaryMapper(), this.HistoryLoader(), this.TotalsLoader(), this.OrderFlagUseCase(), this.FlagLoader(), this.OrderCheckUseCase(), this.OrderMenuCheckUseCase(), this.ServiceActionUseCase(), this.ItemActionUseCase());
  }

  /**
   * Store-backed use case; because the store is shared, anything it records is seen by the other
   * order-menu use cases.
   */
  private SetLastOrderServiceUseCase SetLastOrderServiceUseCase(){
    return new SetLastOrderServiceUseCase(Preconditions.checkNotNull(this.component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), this.listOrderMenuStore.get());
  }

  /**
   * Store-backed loader.
   */
  private AccountListLoader AccountListLoader(){
    return new AccountListLoader(Preconditions.checkNotNull(this.component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), this.listOrderMenuStore.get());
  }

  /**
   * Delivery-point use case, the last argument of DeliveryPointViewModel.
   */
  private ClearUseCase ClearUseCase(){
    return new ClearUseCase(Preconditions.checkNotNull(this.component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), this.deliveryPointRepositoryProvider.get());
  }

  /**
   * Store-backed check.
   */
  private OrderCheckUseCase OrderCheckUseCase(){
    return new OrderCheckUseCase(Preconditions.checkNotNull(this.component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), this.listOrderMenuStore.get());
  }

  /**
   * First of the consent-facade repositories; a new instance per ConsentFacade() call over the
   * shared customer repository.
   */
  private ReportRepository ReportRepository(){
    return new ReportRepository(Preconditions.checkNotNull(this.component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), this.customerRepositoryProvider.get());
  }

  /**
   * Delivery-point zone check over the shared repository.
   */
  private ZoneCheck ZoneCheck(){
    return new ZoneCheck(Preconditions.checkNotNull(this.component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), this.deliveryPointRepositoryProvider.get());
  }

  /**
   * Basket-backed query with its own repository copy; it is the first argument of
   * BasketOrderingViewModel.
   */
  private ItemQueryUseCase ItemQueryUseCase(){
    return new ItemQueryUseCase(Preconditions.checkNotNull(this.component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), this.BasketOrderingRepository());
  }

  /**
   * Delivery-point count loader over the shared repository.
   */
  private LoadCountUseCase LoadCountUseCase(){
    return new LoadCountUseCase(Preconditions.checkNotNull(this.component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), this.deliveryPointRepositoryProvider.get());
  }

  /**
   * Store-backed loader.
   */
  private ContactListLoader ContactListLoader(){
    return new ContactListLoader(Preconditions.checkNotNull(this.component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), this.listOrderMenuStore.get());
  }

  /**
   * Delivery-point status fetch over the shared repository.
   */
  private FetchStatusUseCase FetchStatusUseCase(){
    return new FetchStatusUseCase(Preconditions.checkNotNull(this.component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), this.deliveryPointRepositoryProvider.get());
  }

  /**
   * Basket-backed totals loader with its own repository copy.
   */
  private TotalsLoader TotalsLoader(){
    return new TotalsLoader(Preconditions.checkNotNull(this.component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), this.BasketOrderingRepository());
  }

  /**
   * Delivery-point dismiss use case over the shared repository.
   */
  private DismissUseCase DismissUseCase(){
    return new DismissUseCase(Preconditions.checkNotNull(this.component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), this.deliveryPointRepositoryProvider.get());
  }

  /**
   * Account repository for the consent facade, with the same three inputs as the others.
   */
  private AccountRepository AccountRepository(){
    return new AccountRepository(Preconditions.checkNotNull(this.component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), this.customerRepositoryProvider.get());
  }

  /**
   * Token repository for the consent facade.
   */
  private TokenFactory TokenFactory(){
    return new TokenFactory(Preconditions.checkNotNull(this.component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), this.customerRepositoryProvider.get());
  }

  /**
   * Created fresh for each EditProfileFragment injection from a new ConsentFacade, a ProfileMapper
   * and an ErrorMessageMapper.
   */
  private EditProfilePresenter EditProfilePresenter(){
    return new EditProfilePresenter(this.ConsentFacade(), this.ProfileMapper(), this.ErrorMessageMapper());
  }

  /**
   * A new resource-backed mapper per call. MenuPresenter, EditProfilePresenter and
   * ContactUsPresenter each get their own.
   */
  private ErrorMessageMapper ErrorMessageMapper(){
    return new ErrorMessageMapper(Preconditions.checkNotNull(this.component.resources(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * A new facade per call around the cached BasketApi.
   */
  private BasketFacade BasketFacade(){
    return new BasketFacade(this.basketApiProvider.get());
  }

  /**
   * Delivery-point use case over the shared repository.
   */
  private RemoveAccountUseCase RemoveAccountUseCase(){
    return new RemoveAccountUseCase(Preconditions.checkNotNull(this.component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), this.deliveryPointRepositoryProvider.get());
  }

  /**
   * Builds eight new collaborators on every call. All of them share the cached customer
   * repository, so the data comes from one source even though the wrappers are new.
   */
  private ConsentFacade ConsentFacade(){
    return new ConsentFacade(this.ReportRepository(), this.ConfigRepository(), this.TimeProvider(), this.SessionRepository(), this.TokenFactory(), this.EmailRepository(), this.PhoneRepository(), this.AccountRepository());
  }

  /**
   * Delivery-point update use case over the shared repository.
   */
  private UpdateItemUseCase UpdateItemUseCase(){
    return new UpdateItemUseCase(Preconditions.checkNotNull(this.component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), this.deliveryPointRepositoryProvider.get());
  }

  /**
   * Config repository for the consent facade.
   */
  private ConfigRepository ConfigRepository(){
    return new ConfigRepository(Preconditions.checkNotNull(this.component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), this.customerRepositoryProvider.get());
  }

  /**
   * Gets its own AppPreferences instance, separate from the one injected into the same screen.
   */
  private ContentCardManager ContentCardManager(){
    return new ContentCardManager(Preconditions.checkNotNull(this.component.context(), "Cannot return null from a non-@Nullable component method"), this.AppPreferences());
  }

  /**
   * Built directly rather than through AppViewModelFactory and handed straight to MenuPresenter.
   */
  private ConsentAllowFlagViewModel ConsentAllowFlagViewModel(){
    return new ConsentAllowFlagViewModel(this.BankRepository());
  }

  /**
   * Basket-backed flag query with its own repository copy.
   */
  private FlagQueryUseCase FlagQueryUseCase(){
    return new FlagQueryUseCase(Preconditions.checkNotNull(this.component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), this.BasketOrderingRepository());
  }

  /**
   * Phone repository for the consent facade.
   */
  private PhoneRepository PhoneRepository(){
    return new PhoneRepository(Preconditions.checkNotNull(this.component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), this.customerRepositoryProvider.get());
  }

  /**
   * A new factory for each DeleteAccountFragment injection, backed by the one-entry map below.
   */
  private AppViewModelFactory AppViewModelFactory(){
    return new AppViewModelFactory(this.viewModelProviderMap());
  }

  /**
   * The raw Provider cast lets the DeleteAccountViewModel provider fit a map typed
   * Provider<ViewModel>, and the suppressed warnings are the ones that cast raises. The map holds
   * one key, so any other ViewModel class has no entry in it.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviderMap(){
    return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(DeleteAccountViewModel.class, (Provider) this.deleteAccountViewModelProvider);
  }

  /**
   * Resource-backed mapper, created fresh for each ContactUsPresenter.
   */
  private ContactUsMapper ContactUsMapper(){
    return new ContactUsMapper(Preconditions.checkNotNull(this.component.resources(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Scheduler pair plus the cached CacheStatus.
   */
  private BankRepository BankRepository(){
    return new BankRepository(Preconditions.checkNotNull(this.component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), this.cacheStatusProvider.get());
  }

  /**
   * Store-backed use case.
   */
  private LastOrderDetailUseCase LastOrderDetailUseCase(){
    return new LastOrderDetailUseCase(Preconditions.checkNotNull(this.component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), this.listOrderMenuStore.get());
  }

  /**
   * Store-backed query.
   */
  private OrderMenuQueryUseCase OrderMenuQueryUseCase(){
    return new OrderMenuQueryUseCase(Preconditions.checkNotNull(this.component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), this.listOrderMenuStore.get());
  }

  /**
   * Session repository for the consent facade.
   */
  private SessionRepository SessionRepository(){
    return new SessionRepository(Preconditions.checkNotNull(this.component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), this.customerRepositoryProvider.get());
  }

  /**
   * Store-backed use case.
   */
  private LastOrderIdUseCase LastOrderIdUseCase(){
    return new LastOrderIdUseCase(Preconditions.checkNotNull(this.component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), this.listOrderMenuStore.get());
  }

  /**
   * Direct-construction counterpart of receiptRequestUseCaseProvider, sharing the cached consent
   * source.
   */
  private ReceiptRequestUseCase ReceiptRequestUseCase(){
    return new ReceiptRequestUseCase(Preconditions.checkNotNull(this.component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), this.consentSourceProvider.get());
  }

  /**
   * Direct-construction counterpart of statementRequestUseCaseProvider.
   */
  private StatementRequestUseCase StatementRequestUseCase(){
    return new StatementRequestUseCase(Preconditions.checkNotNull(this.component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), this.consentSourceProvider.get());
  }

  /**
   * Store-backed loader.
   */
  private HistoryLoader HistoryLoader(){
    return new HistoryLoader(Preconditions.checkNotNull(this.component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), this.listOrderMenuStore.get());
  }

  /**
   * Takes 14 arguments: 13 use cases that each receive the scheduler pair and the cached
   * delivery-point repository, and ItemStore with the repository alone. All 14 therefore share one
   * repository.
   */
  private DeliveryPointViewModel DeliveryPointViewModel(){
    return new DeliveryPointViewModel(this.LoadSettingsUseCase(), this.LoadListUseCase(), this.LoadDetailUseCase(), this.UpdateItemUseCase(), this.CreateAccountUseCase(), this.FetchRecordUseCase(), this.SubmitRequestUseCase(), this.RemoveAccountUseCase(), this.LoadCountUseCase(), this.DismissUseCase(), this.ZoneCheck(), this.ItemStore(), this.FetchStatusUseCase(), this.ClearUseCase());
  }

  /**
   * Store-backed loader.
   */
  private FlagLoader FlagLoader(){
    return new FlagLoader(Preconditions.checkNotNull(this.component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), this.listOrderMenuStore.get());
  }

  /**
   * Sets the six base dependencies shared by the fragment injectors, then the fragment's own
   * presenter. The analytics tracker, user pool and app config come null-checked from the
   * CommonComponent; the two preference stores and the content-card manager are new per call.
   */
  private EditProfileFragment injectEditProfileFragment(final EditProfileFragment instance) {
    BaseDependenciesInjector.setAnalyticTracker(instance, Preconditions.checkNotNull(this.component.analyticTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setPreferencesHelper(instance, this.AppPreferences());
    BaseDependenciesInjector.setEncryptedSharedPreferenceHelper(instance, this.SecureTokenStore());
    BaseDependenciesInjector.setCognitoUserPool(instance, Preconditions.checkNotNull(this.component.cognitoUserPool(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setSessionPersistCache(instance, Preconditions.checkNotNull(this.component.appConfig(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setBrazeManager(instance, this.ContentCardManager());
    EditProfileFragmentInjector.injectService(instance, this.EditProfilePresenter());
    return instance;
  }

  /**
   * Fresh per MenuPresenter build, from resources() and a new AppPreferences.
   */
  private DeleteAccountView DeleteAccountView(){
    return new DeleteAccountView(Preconditions.checkNotNull(this.component.resources(), "Cannot return null from a non-@Nullable component method"), this.AppPreferences());
  }

  /**
   * Same six base setters as the other fragments, then a new MenuPresenter, which rebuilds both
   * large view models, and the cached CallController as the router.
   */
  private AccountFragment injectAccountFragment(final AccountFragment instance) {
    BaseDependenciesInjector.setAnalyticTracker(instance, Preconditions.checkNotNull(this.component.analyticTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setPreferencesHelper(instance, this.AppPreferences());
    BaseDependenciesInjector.setEncryptedSharedPreferenceHelper(instance, this.SecureTokenStore());
    BaseDependenciesInjector.setCognitoUserPool(instance, Preconditions.checkNotNull(this.component.cognitoUserPool(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setSessionPersistCache(instance, Preconditions.checkNotNull(this.component.appConfig(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setBrazeManager(instance, this.ContentCardManager());
    AccountFragmentInjector.injectPresenter(instance, this.MenuPresenter());
    AccountFragmentInjector.injectRouter(instance, this.callControllerProvider.get());
    return instance;
  }

  /**
   * The most expensive factory here. One call builds a DeliveryPointViewModel, a
   * BasketOrderingViewModel with 11 repository copies, a ConsentAllowFlagViewModel and a
   * UiController with four request use cases.
   */
  private MenuPresenter MenuPresenter(){
    return new MenuPresenter(this.ErrorMessageMapper(), this.DeleteAccountView(), this.DeliveryPointViewModel(), this.ConsentAllowFlagViewModel(), this.BasketOrderingViewModel(), this.UiController());
  }

  /**
   * Store-backed fetch.
   */
  private OrderMenuFetchUseCase OrderMenuFetchUseCase(){
    return new OrderMenuFetchUseCase(Preconditions.checkNotNull(this.component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), this.listOrderMenuStore.get());
  }

  /**
   * Direct-construction twin of uiControllerProvider: the same four use cases in the same order,
   * each sharing the cached consent source.
   */
  private UiController UiController(){
    return new UiController(this.TransferRequestUseCase(), this.PaymentRequestUseCase(), this.ReceiptRequestUseCase(), this.StatementRequestUseCase());
  }

  /**
   * Basket-backed list use case with its own repository copy.
   */
  private ServiceListUseCase ServiceListUseCase(){
    return new ServiceListUseCase(Preconditions.checkNotNull(this.component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), this.BasketOrderingRepository());
  }

  /**
   * Delivery-point use case over the shared repository.
   */
  private CreateAccountUseCase CreateAccountUseCase(){
    return new CreateAccountUseCase(Preconditions.checkNotNull(this.component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), this.deliveryPointRepositoryProvider.get());
  }

  /**
   * Unlike the delivery-point use cases, it takes no scheduler holders, only the cached
   * repository.
   */
  private ItemStore ItemStore(){
    return new ItemStore(this.deliveryPointRepositoryProvider.get());
  }

  /**
   * Store-backed flag use case.
   */
  private FlagNoArgUseCase FlagNoArgUseCase(){
    return new FlagNoArgUseCase(Preconditions.checkNotNull(this.component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), this.listOrderMenuStore.get());
  }

  /**
   * First of the four request use cases passed to UiController().
   */
  private TransferRequestUseCase TransferRequestUseCase(){
    return new TransferRequestUseCase(Preconditions.checkNotNull(this.component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), this.consentSourceProvider.get());
  }

  /**
   * Second of the four request use cases passed to UiController().
   */
  private PaymentRequestUseCase PaymentRequestUseCase(){
    return new PaymentRequestUseCase(Preconditions.checkNotNull(this.component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), this.consentSourceProvider.get());
  }

  /**
   * Activities use TrackerDependenciesInjector with seven setters, one more than the fragments;
   * the extra tracker comes from localStore(). Nothing beyond those seven is injected into this
   * activity.
   */
  private ManageProfileActivity injectManageProfileActivityMembers(final ManageProfileActivity instance) {
    TrackerDependenciesInjector.setAnalyticTracker(instance, Preconditions.checkNotNull(this.component.analyticTracker(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setSessionPersistCache(instance, Preconditions.checkNotNull(this.component.appConfig(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setPreferencesHelper(instance, this.AppPreferences());
    TrackerDependenciesInjector.setEncryptedSharedPreferenceHelper(instance, this.SecureTokenStore());
    TrackerDependenciesInjector.setAppFlyerTracker(instance, Preconditions.checkNotNull(this.component.localStore(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setBrazeManager(instance, this.ContentCardManager());
    TrackerDependenciesInjector.setCognitoUserPool(instance, Preconditions.checkNotNull(this.component.cognitoUserPool(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * A new instance per injection, built from context().
   */
  private SecureTokenStore SecureTokenStore(){
    return new SecureTokenStore(Preconditions.checkNotNull(this.component.context(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built from a new ErrorMessageMapper and a new ContactUsMapper, both reading resources().
   */
  private ContactUsPresenter ContactUsPresenter(){
    return new ContactUsPresenter(this.ErrorMessageMapper(), this.ContactUsMapper());
  }

  /**
   * Basket-backed use case with its own repository copy.
   */
  private ListActionUseCase ListActionUseCase(){
    return new ListActionUseCase(Preconditions.checkNotNull(this.component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), this.BasketOrderingRepository());
  }

  /**
   * Delivery-point detail loader over the shared repository.
   */
  private LoadDetailUseCase LoadDetailUseCase(){
    return new LoadDetailUseCase(Preconditions.checkNotNull(this.component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.featureObserverOn(), "Cannot return null from a non-@Nullable component method"), this.deliveryPointRepositoryProvider.get());
  }

  /**
   * Instead of a presenter, this fragment receives a view-model factory whose map resolves
   * DeleteAccountViewModel through the provider graph built in initialize.
   */
  private DeleteAccountFragment injectDeleteAccountFragmentMembers(final DeleteAccountFragment instance) {
    BaseDependenciesInjector.setAnalyticTracker(instance, Preconditions.checkNotNull(this.component.analyticTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setPreferencesHelper(instance, this.AppPreferences());
    BaseDependenciesInjector.setEncryptedSharedPreferenceHelper(instance, this.SecureTokenStore());
    BaseDependenciesInjector.setCognitoUserPool(instance, Preconditions.checkNotNull(this.component.cognitoUserPool(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setSessionPersistCache(instance, Preconditions.checkNotNull(this.component.appConfig(), "Cannot return null from a non-@Nullable component method"));
    BaseDependenciesInjector.setBrazeManager(instance, this.ContentCardManager());
    DeleteAccountFragmentMembersInjector.injectViewModelFactory(instance, this.AppViewModelFactory());
    return instance;
  }

  /**
   * The only way to get an instance, since the constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each public inject method delegates to a private injector. The injector's return value is
   * dropped because the fields are set on the passed object in place.
   */
  @Override
  public void injectManageProfileActivity(ManageProfileActivity activity) {
    injectManageProfileActivityMembers(activity);
  }

  /**
   * Fills the AccountFragment, including its new MenuPresenter and the shared router.
   */
  @Override
  public void injectUserProfile(AccountFragment fragment) {
    injectAccountFragment(fragment);
  }

  /**
   * Fills the delete-account fragment with base dependencies and a new AppViewModelFactory.
   */
  @Override
  public void injectDeleteAccountFragment(DeleteAccountFragment fragment) {
    injectDeleteAccountFragmentMembers(fragment);
  }

  /**
   * Fills the edit-profile fragment with base dependencies and a new EditProfilePresenter.
   */
  @Override
  public void injectProfileFragment(EditProfileFragment fragment) {
    injectEditProfileFragment(fragment);
  }

  /**
   * Tracker dependencies only; this activity gets nothing else.
   */
  @Override
  public void injectDeleteAccountActivity(DeleteAccountActivity activity) {
    injectDeleteAccountActivityMembers(activity);
  }

  /**
   * Tracker dependencies plus a new ContactUsPresenter.
   */
  @Override
  public void injectContactUsActivity(ContactUsActivity activity) {
    injectContactUsActivityMembers(activity);
  }

  /**
   * Same setter sequence as the manage-profile activity injector, with no activity-specific member
   * after it.
   */
  private DeleteAccountActivity injectDeleteAccountActivityMembers(final DeleteAccountActivity instance) {
    TrackerDependenciesInjector.setAnalyticTracker(instance, Preconditions.checkNotNull(this.component.analyticTracker(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setSessionPersistCache(instance, Preconditions.checkNotNull(this.component.appConfig(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setPreferencesHelper(instance, this.AppPreferences());
    TrackerDependenciesInjector.setEncryptedSharedPreferenceHelper(instance, this.SecureTokenStore());
    TrackerDependenciesInjector.setAppFlyerTracker(instance, Preconditions.checkNotNull(this.component.localStore(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setBrazeManager(instance, this.ContentCardManager());
    TrackerDependenciesInjector.setCognitoUserPool(instance, Preconditions.checkNotNull(this.component.cognitoUserPool(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The same seven tracker setters, then a new ContactUsPresenter.
   */
  private ContactUsActivity injectContactUsActivityMembers(final ContactUsActivity instance) {
    TrackerDependenciesInjector.setAnalyticTracker(instance, Preconditions.checkNotNull(this.component.analyticTracker(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setSessionPersistCache(instance, Preconditions.checkNotNull(this.component.appConfig(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setPreferencesHelper(instance, this.AppPreferences());
    TrackerDependenciesInjector.setEncryptedSharedPreferenceHelper(instance, this.SecureTokenStore());
    TrackerDependenciesInjector.setAppFlyerTracker(instance, Preconditions.checkNotNull(this.component.localStore(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setBrazeManager(instance, this.ContentCardManager());
    TrackerDependenciesInjector.setCognitoUserPool(instance, Preconditions.checkNotNull(this.component.cognitoUserPool(), "Cannot return null from a non-@Nullable component method"));
    ContactUsActivityMembersInjector.injectPresenter(instance, this.ContactUsPresenter());
    return instance;
  }

  /**
   * Collects the three inputs. Only commonComponent has a setter; the two modules are created with
   * their no-argument constructors inside build().
   */
  public static final class Builder {
    private ProfileModule profileModule;

    private SubscriptionModule subscriptionModule;

    private CommonComponent commonComponent;

    private Builder() {
    }

    public ProfileComponent build() {
      // A null module is replaced with a default instance rather than rejected.
      if (profileModule == null) {
        this.profileModule = new ProfileModule();
      }
      if (subscriptionModule == null) {
        this.subscriptionModule = new SubscriptionModule();
      }
      // Throws IllegalStateException when commonComponent(...) was never called, since there is no
      // default for it.
      Preconditions.checkBuilderRequirement(commonComponent, CommonComponent.class);
      return new DaggerProfileComponent(this.profileModule, this.subscriptionModule, this.commonComponent);
    }

    /**
     * Rejects null right away with a NullPointerException, so build() can only fail for an unset
     * component, never for one set to null.
     */
    public Builder commonComponent(CommonComponent commonComponentbuilder) {
      this.commonComponent = Preconditions.checkNotNull(commonComponentbuilder);
      return this;
    }
  }

  /**
   * Adapts serviceClient() to a Provider. Each get() calls through and null-checks without
   * caching, and the six adapters below work the same way.
   */
  private static class ServiceProvider implements Provider<ServiceClient> {
    private final CommonComponent component;

    ServiceProvider(CommonComponent commonComponentbuilder) {
      this.component = commonComponentbuilder;
    }

    @Override
    public ServiceClient get() {
      // A null from the CommonComponent shows up here, when a consumer first calls get(), not
      // while initialize runs.
      return Preconditions.checkNotNull(this.component.serviceClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns preferences() typed as DeliveryPointTracker.
   */
  private static class ConfigProvider implements Provider<DeliveryPointTracker> {
    private final CommonComponent component;

    ConfigProvider(CommonComponent commonComponentbuilder) {
      this.component = commonComponentbuilder;
    }

    @Override
    public DeliveryPointTracker get() {
      // Called on every get(); repeated calls are avoided only because the delivery-point
      // repository that uses it is cached.
      return Preconditions.checkNotNull(this.component.preferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns context() for the store, call controller and preferences providers.
   */
  private static class ContextProvider implements Provider<Context> {
    private final CommonComponent component;

    ContextProvider(CommonComponent commonComponentbuilder) {
      this.component = commonComponentbuilder;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(this.component.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns dataCache() typed as ServiceEntityHolder.
   */
  private static class ClientProvider implements Provider<ServiceEntityHolder> {
    private final CommonComponent component;

    ClientProvider(CommonComponent commonComponentbuilder) {
      this.component = commonComponentbuilder;
    }

    @Override
    public ServiceEntityHolder get() {
      // Read on the first get() of the cached cache-status provider.
      return Preconditions.checkNotNull(this.component.dataCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns resources() for the provider path; the factory methods call resources() directly
   * instead.
   */
  private static class ResourcesProvider implements Provider<Resources> {
    private final CommonComponent component;

    ResourcesProvider(CommonComponent commonComponentbuilder) {
      this.component = commonComponentbuilder;
    }

    @Override
    public Resources get() {
      return Preconditions.checkNotNull(this.component.resources(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns featureSubscriberOnIO(), the holder passed first to every scheduler-based creator.
   */
  private static class StorageProvider implements Provider<SchedulerHolder> {
    private final CommonComponent component;

    StorageProvider(CommonComponent commonComponentbuilder) {
      this.component = commonComponentbuilder;
    }

    @Override
    public SchedulerHolder get() {
      // Fetched again on each get(); the factory methods bypass this adapter and call the
      // component directly.
      return Preconditions.checkNotNull(this.component.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns featureObserverOn(), the holder passed second to every scheduler-based creator.
   */
  private static class PreferencesProvider implements Provider<SchedulerHolder> {
    private final CommonComponent component;

    PreferencesProvider(CommonComponent commonComponentbuilder) {
      this.component = commonComponentbuilder;
    }

    @Override
    public SchedulerHolder get() {
      // Fetched again on each get(), with the same null check as the other adapters.
      return Preconditions.checkNotNull(this.component.featureObserverOn(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
