/*
 * Wires the favorites screens from a CommonComponent and a FavoriteModule: initBindings builds
 * providers for the network APIs and two repositories, then inject() fills an activity or
 * fragment. App-wide objects such as Retrofit and the context are read from the CommonComponent
 * when needed and null-checked. Both repositories sit behind SingleCheck, so all use cases built
 * by one component share the same FavoriteRepository or DeliveryPointRepository. The use cases,
 * view models and presenter are built anew on each call. initBindings runs in the constructor,
 * before any inject call can read the provider fields it sets.
 */
package app.favorite.inject;

import android.content.Context;

import app.basket.repository.FavoriteRepository;
import app.basket.usecase.ConfirmOrderUseCase;
import app.basket.usecase.DriverNoteUseCase;
import app.basket.usecase.OrderDetailUseCase;
import app.basket.usecase.OrderListUseCase;
import app.basket.usecase.ProcessTransactionUseCase;
import app.common.prefs.AppPreferences;
import app.common.prefs.DeliveryPointStore;
import app.common.prefs.DeliveryPointStoreFactory;
import app.common.prefs.SecureTokenStore;
import app.contentcards.ContentCardManager;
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
import app.deliverypoint2.DeliveryPointViewModel;
import app.deliverypoint3.DeliveryPointRepository;
import app.di3.CommonComponent;
import app.favorite.FavoriteOtaViewModel;
import app.favorite.FavoriteShopActionViewModel;
import app.favorite.FavoriteShopListViewModel;
import app.favorite.ota.FavoriteOtaMapper;
import app.favorite.ota.FavoriteShopDisplayMapper;
import app.favorite.ota.FavoriteShopMapper2Factory;
import app.favorite.ota.FavoriteOtaListMapperFactory;
import app.favorite.ui.FavoriteFragment;
import app.favorite.ui.FavoriteFragmentInjector;
import app.favorite.ui.FavoriteShopFragment;
import app.favorite.ui.FavoriteShopFragmentInjector;
import app.order.DeliveryPointTracker;
import app.orderlist.OrderListRepository;
import app.orderlist.OrderListRepositoryFactory;
import app.orderlist.api.OrderListApi;
import app.superapp.view.FavoriteShopPresenter;

import address.api.SavedAddressApi;
import address.gateway.AddressGateway;
import address.gateway.AddressGatewayFactory;

import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import mapper.order.OrderModelMapperFactory;

import retrofit2.Retrofit;

import th.co.selrira.common.base.BaseDependenciesInjector;
import th.co.selrira.common.base.HomeLocationInjector;
import th.co.selrira.common.base.LocationClientInjector;
import th.co.selrira.common.base.TrackerDependenciesInjector;
import th.co.selrira.common.errors.ErrorMessageMapper;
import th.co.selrira.common.mapper.NoArgMapperFactory;
import th.co.selrira.features.favorite.activity.FavoriteActivity;

public final class FavoriteComponent implements FavoriteActivityComponent {
  /**
   * Feeds both SbFactory and YbFactory; it is assigned first in initBindings because each factory
   * keeps the provider it is handed at create time.
   */
  private Provider<Retrofit> xProvider;

  private Provider<OrderListApi> sbProvider;

  private Provider<SavedAddressApi> ybProvider;

  /**
   * Built from ybProvider and read only by ModuleFactory; it is not wrapped in SingleCheck here,
   * so any reuse of the gateway depends on AddressGatewayFactory.
   */
  private Provider<AddressGateway> ubProvider;

  /**
   * The CommonComponent handed to the builder, set once in the constructor; every create method
   * and injector reads app-wide objects from it.
   */
  private final CommonComponent componentModule;

  private Provider<DeliveryPointTracker> ajProvider;

  private Provider<Context> contextProvider;

  private Provider<DeliveryPointStore> fjProvider;

  /**
   * Cached DeliveryPointRepository; every delivery point use case and ItemStore built by this
   * component receives this same instance from get().
   */
  private Provider<DeliveryPointRepository> zbProvider;

  /**
   * Not cached itself, but its only reader is QbFactory inside the SingleCheck wrapper below.
   */
  private Provider<OrderListRepository> obProvider;

  /**
   * Cached FavoriteRepository shared by ConfirmOrderUseCase, DriverNoteUseCase,
   * ProcessTransactionUseCase, OrderListUseCase and OrderDetailUseCase.
   */
  private Provider<FavoriteRepository> qbProvider;

  /**
   * Each use case builder follows this shape: the null-checked featureSubscriberOnIO() and
   * featureObserverOn() values plus one repository from a cached provider. A null from either
   * CommonComponent method throws NullPointerException with the message shown before the use case
   * is built.
   */
  private ConfirmOrderUseCase createTbSource() {
  return new ConfirmOrderUseCase(Preconditions.checkNotNull(
      componentModule.featureSubscriberOnIO(),
      "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
      componentModule.featureObserverOn(),
      "Cannot return null from a non-@Nullable component method"), qbProvider.get());
}

  /**
   * Gets its own AppPreferences from createFjClient, a different instance from the one the
   * injectors set as the preferences helper.
   */
  private ContentCardManager createZiDependencies() {
  return new ContentCardManager(Preconditions.checkNotNull(componentModule.context(),
    "Cannot return null from a non-@Nullable component method"), createFjClient());
}

  /**
   * This and the other builders that read zbProvider.get() all receive the one cached
   * DeliveryPointRepository, so state held in that repository is visible to every use case built
   * from it.
   */
  private LoadCountUseCase createVb0Params() {
  return new LoadCountUseCase(Preconditions.checkNotNull(componentModule.featureSubscriberOnIO(),
      "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
      componentModule.featureObserverOn(),
      "Cannot return null from a non-@Nullable component method"), zbProvider.get());
}

  private LoadSettingsUseCase createZbSource() {
  return new LoadSettingsUseCase(Preconditions.checkNotNull(
      componentModule.featureSubscriberOnIO(),
      "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
      componentModule.featureObserverOn(),
      "Cannot return null from a non-@Nullable component method"), zbProvider.get());
}

  private UpdateItemUseCase createZbDetail() {
  return new UpdateItemUseCase(Preconditions.checkNotNull(
      componentModule.featureSubscriberOnIO(),
      "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
      componentModule.featureObserverOn(),
      "Cannot return null from a non-@Nullable component method"), zbProvider.get());
}

  private ClearUseCase createZbEvent() {
  return new ClearUseCase(Preconditions.checkNotNull(componentModule.featureSubscriberOnIO(),
      "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
      componentModule.featureObserverOn(),
      "Cannot return null from a non-@Nullable component method"), zbProvider.get());
}

  private CreateAccountUseCase createZbMarket() {
  return new CreateAccountUseCase(Preconditions.checkNotNull(
      componentModule.featureSubscriberOnIO(),
      "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
      componentModule.featureObserverOn(),
      "Cannot return null from a non-@Nullable component method"), zbProvider.get());
}

  /**
   * A fresh SecureTokenStore on each call, built only from the CommonComponent's context.
   */
  private SecureTokenStore createFjSource() {
  return new SecureTokenStore(Preconditions.checkNotNull(componentModule.context(),
    "Cannot return null from a non-@Nullable component method"));
}

  /**
   * Arguments are positional and run in the order listed, each builder returning a new object.
   * Every DeliveryPointViewModel therefore gets fourteen objects of its own that all share the one
   * repository.
   */
  private DeliveryPointViewModel createVbComponent() {
  return new DeliveryPointViewModel(createZbSource(), createZbSearch(), createZbOrder(),
      createZbIntent(), createZbMarket(), createZbEvent(), createZbState(),
      createZbDetail(), createVb0Params(), createZbPrice(), createZbDrawer(),
      createZbHelper(), createZbEntity(), createZbFilter());
}

  /**
   * Unlike the use cases, ItemStore takes only the cached repository, with no subscribe or observe
   * values.
   */
  private ItemStore createZbHelper() {
  return new ItemStore(zbProvider.get());
}

  /**
   * Built from the CommonComponent's resources; only the presenter built in createCvHelper
   * receives it.
   */
  private ErrorMessageMapper createErrorHandler() {
  return new ErrorMessageMapper(Preconditions.checkNotNull(componentModule.resources(),
    "Cannot return null from a non-@Nullable component method"));
}

  /**
   * Returns a new AppPreferences on every call. Callers include createZiDependencies and both
   * fragment injectors, so each of those receives a separate instance.
   */
  private AppPreferences createFjClient() {
  return new AppPreferences(Preconditions.checkNotNull(componentModule.context(),
    "Cannot return null from a non-@Nullable component method"));
}

  /**
   * FavoriteOtaViewModel receives an OrderListUseCase, a DriverNoteUseCase and a new
   * FavoriteOtaMapper, all freshly built.
   */
  private FavoriteOtaViewModel createPresenterPb() {
  return new FavoriteOtaViewModel(createTbRepo(), createTbCursor(),
      new FavoriteOtaMapper());
}

  private DriverNoteUseCase createTbCursor() {
  return new DriverNoteUseCase(Preconditions.checkNotNull(componentModule.featureSubscriberOnIO(),
      "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
      componentModule.featureObserverOn(),
      "Cannot return null from a non-@Nullable component method"), qbProvider.get());
}

  private ProcessTransactionUseCase createTbCache() {
  return new ProcessTransactionUseCase(Preconditions.checkNotNull(
      componentModule.featureSubscriberOnIO(),
      "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
      componentModule.featureObserverOn(),
      "Cannot return null from a non-@Nullable component method"), qbProvider.get());
}

  private OrderListUseCase createTbRepo() {
  return new OrderListUseCase(Preconditions.checkNotNull(componentModule.featureSubscriberOnIO(),
      "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
      componentModule.featureObserverOn(),
      "Cannot return null from a non-@Nullable component method"), qbProvider.get());
}

  /**
   * Pairs ConfirmOrderUseCase and ProcessTransactionUseCase; both reach the same cached
   * FavoriteRepository.
   */
  private FavoriteShopActionViewModel createPbController() {
  return new FavoriteShopActionViewModel(createTbSource(), createTbCache());
}

  /**
   * Uses OrderDetailUseCase with a new FavoriteShopDisplayMapper per call.
   */
  private FavoriteShopListViewModel createPbFlow() {
  return new FavoriteShopListViewModel(createTbGateway(), new FavoriteShopDisplayMapper());
}

  /**
   * Builds the presenter's whole object graph fresh, so each injected FavoriteShopFragment gets
   * its own presenter and view models but shares this component's two repositories.
   */
  private FavoriteShopPresenter createCvHelper() {
  return new FavoriteShopPresenter(createPbFlow(), createVbComponent(), createPbController(),
      createPresenterPb(), createErrorHandler());
}

  private SearchUseCase createZbDrawer() {
  return new SearchUseCase(Preconditions.checkNotNull(componentModule.featureSubscriberOnIO(),
      "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
      componentModule.featureObserverOn(),
      "Cannot return null from a non-@Nullable component method"), zbProvider.get());
}

  private OrderDetailUseCase createTbGateway() {
  return new OrderDetailUseCase(Preconditions.checkNotNull(componentModule.featureSubscriberOnIO(),
      "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
      componentModule.featureObserverOn(),
      "Cannot return null from a non-@Nullable component method"), qbProvider.get());
}

  private LoadListUseCase createZbIntent() {
  return new LoadListUseCase(Preconditions.checkNotNull(componentModule.featureSubscriberOnIO(),
      "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
      componentModule.featureObserverOn(),
      "Cannot return null from a non-@Nullable component method"), zbProvider.get());
}

  private RemoveAccountUseCase createZbOrder() {
  return new RemoveAccountUseCase(Preconditions.checkNotNull(
      componentModule.featureSubscriberOnIO(),
      "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
      componentModule.featureObserverOn(),
      "Cannot return null from a non-@Nullable component method"), zbProvider.get());
}

  private LoadDetailUseCase createZbSearch() {
  return new LoadDetailUseCase(Preconditions.checkNotNull(componentModule.featureSubscriberOnIO(),
      "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
      componentModule.featureObserverOn(),
      "Cannot return null from a non-@Nullable component method"), zbProvider.get());
}

  private DismissUseCase createZbPrice() {
  return new DismissUseCase(Preconditions.checkNotNull(componentModule.featureSubscriberOnIO(),
      "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
      componentModule.featureObserverOn(),
      "Cannot return null from a non-@Nullable component method"), zbProvider.get());
}

  private SubmitRequestUseCase createZbEntity() {
  return new SubmitRequestUseCase(Preconditions.checkNotNull(componentModule.featureSubscriberOnIO(),
      "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
      componentModule.featureObserverOn(),
      "Cannot return null from a non-@Nullable component method"), zbProvider.get());
}

  private FetchRecordUseCase createZbState() {
  return new FetchRecordUseCase(Preconditions.checkNotNull(componentModule.featureSubscriberOnIO(),
      "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
      componentModule.featureObserverOn(),
      "Cannot return null from a non-@Nullable component method"), zbProvider.get());
}

  private FetchStatusUseCase createZbFilter() {
  return new FetchStatusUseCase(Preconditions.checkNotNull(componentModule.featureSubscriberOnIO(),
      "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
      componentModule.featureObserverOn(),
      "Cannot return null from a non-@Nullable component method"), zbProvider.get());
}

  /**
   * Order matters because each factory keeps the provider values it is given at create time. For
   * example, xProvider precedes SbFactory and YbFactory, ybProvider precedes ubProvider, and
   * ubProvider, ajProvider and fjProvider all precede ModuleFactory.
   */
  private void initBindings(FavoriteModule favoriteModule, CommonComponent commonComponent) {
  // Retrofit is not read here; XProvider asks the CommonComponent for it only when a factory calls
  // get().
  this.xProvider = new XProvider(commonComponent);
  // SingleCheck caches the OrderListApi from the first get() and returns it on later calls.
  this.sbProvider = SingleCheck.provider(SbFactory
          .create(favoriteModule, xProvider));
  this.ybProvider = SingleCheck.provider(YbFactory
          .create(favoriteModule, xProvider));
  this.ubProvider = AddressGatewayFactory.create(ybProvider);
  this.ajProvider = new AppEventProvider(commonComponent);
  this.contextProvider = new ContextProvider(commonComponent);
  // Takes the uncached contextProvider, so the context is read from the CommonComponent each time
  // this provider runs.
  this.fjProvider = DeliveryPointStoreFactory.create(contextProvider);
  // The repository is built on the first get() from the address gateway, tracker and store
  // providers plus two mapper factories, then cached. That first get() is also what first pulls
  // Retrofit through ubProvider and ybProvider.
  this.zbProvider = SingleCheck.provider(ModuleFactory
          .create(favoriteModule, ubProvider, ajProvider, OrderModelMapperFactory.create(), NoArgMapperFactory.getInstance(), fjProvider));
  this.obProvider = OrderListRepositoryFactory.create(sbProvider);
  // On first get() this builds obProvider, and through it sbProvider and Retrofit, then caches the
  // FavoriteRepository for the rest of the component's life.
  this.qbProvider = SingleCheck.provider(QbFactory
          .create(favoriteModule, obProvider, FavoriteShopMapper2Factory.create(), FavoriteOtaListMapperFactory.create()));
}

  /**
   * Setters run top to bottom; a null from any CommonComponent method throws NullPointerException
   * at that step, leaving the activity partly filled.
   */
  private FavoriteActivity injectFavoriteActivity(FavoriteActivity instance) {
  TrackerDependenciesInjector.setAnalyticTracker(instance, Preconditions.checkNotNull(
      componentModule.dataSource(),
      "Cannot return null from a non-@Nullable component method"));
  TrackerDependenciesInjector.setSessionPersistCache(instance, Preconditions.checkNotNull(
      componentModule.appConfig(),
      "Cannot return null from a non-@Nullable component method"));
  TrackerDependenciesInjector.setPreferencesHelper(instance, createFjClient());
  // A new SecureTokenStore per injection, not shared with any fragment.
  TrackerDependenciesInjector.setEncryptedSharedPreferenceHelper(instance, createFjSource());
  TrackerDependenciesInjector.setAppFlyerTracker(instance, Preconditions.checkNotNull(
      componentModule.localStore(),
      "Cannot return null from a non-@Nullable component method"));
  // Passes a fresh ContentCardManager, which carries its own AppPreferences.
  TrackerDependenciesInjector.setBrazeManager(instance, createZiDependencies());
  TrackerDependenciesInjector.setCognitoUserPool(instance, Preconditions.checkNotNull(
      componentModule.cognitoUserPool(),
      "Cannot return null from a non-@Nullable component method"));
  // The activity also receives the location client through HomeLocationInjector, after all the
  // tracker-side setters.
  HomeLocationInjector.setFusedLocationClient(instance, Preconditions.checkNotNull(
      componentModule.fusedLocationClient(),
      "Cannot return null from a non-@Nullable component method"));
  return instance;
}

  /**
   * Applies the same base setters as FavoriteFragment, then the location client, then the
   * presenter.
   */
  private FavoriteShopFragment injectFavoriteShopFragment(FavoriteShopFragment instance) {
  BaseDependenciesInjector.setAnalyticTracker(instance, Preconditions.checkNotNull(
      componentModule.dataSource(),
      "Cannot return null from a non-@Nullable component method"));
  BaseDependenciesInjector.setPreferencesHelper(instance, createFjClient());
  BaseDependenciesInjector.setEncryptedSharedPreferenceHelper(instance, createFjSource());
  BaseDependenciesInjector.setCognitoUserPool(instance, Preconditions.checkNotNull(
      componentModule.cognitoUserPool(),
      "Cannot return null from a non-@Nullable component method"));
  BaseDependenciesInjector.setSessionPersistCache(instance, Preconditions.checkNotNull(
      componentModule.appConfig(),
      "Cannot return null from a non-@Nullable component method"));
  BaseDependenciesInjector.setBrazeManager(instance, createZiDependencies());
  LocationClientInjector.setFusedLocationClient(instance, Preconditions.checkNotNull(
      componentModule.fusedLocationClient(),
      "Cannot return null from a non-@Nullable component method"));
  // Runs last; building the presenter makes the first get() on both repository providers if
  // nothing earlier has, so network API objects are created at this point.
  FavoriteShopFragmentInjector.setPresenter(instance, createCvHelper());
  return instance;
}

  /**
   * Gets the base setters but neither a location client nor a presenter.
   */
  private FavoriteFragment injectFavoriteFragment(FavoriteFragment instance) {
  BaseDependenciesInjector.setAnalyticTracker(instance, Preconditions.checkNotNull(
      componentModule.dataSource(),
      "Cannot return null from a non-@Nullable component method"));
  BaseDependenciesInjector.setPreferencesHelper(instance, createFjClient());
  BaseDependenciesInjector.setEncryptedSharedPreferenceHelper(instance, createFjSource());
  BaseDependenciesInjector.setCognitoUserPool(instance, Preconditions.checkNotNull(
      componentModule.cognitoUserPool(),
      "Cannot return null from a non-@Nullable component method"));
  BaseDependenciesInjector.setSessionPersistCache(instance, Preconditions.checkNotNull(
      componentModule.appConfig(),
      "Cannot return null from a non-@Nullable component method"));
  BaseDependenciesInjector.setBrazeManager(instance, createZiDependencies());
  // A second createFjClient call, so this AppPreferences is a separate object from the one passed
  // to setPreferencesHelper above.
  FavoriteFragmentInjector.setAppPreferences(instance, createFjClient());
  return instance;
}

  public static Builder builder() {
  return new Builder();
}

  /**
   * Private, so instances come only from Builder.build(), which guarantees a non-null
   * CommonComponent.
   */
  private FavoriteComponent(FavoriteModule favoriteModule,
      CommonComponent commonComponentParam) {
  // Stored before initBindings runs; the create methods read this field later, during injection.
  this.componentModule = commonComponentParam;
  initBindings(favoriteModule, commonComponentParam);
}

  /**
   * Each inject overload only fills fields on an instance the caller already created; repeated
   * calls build fresh objects again but reuse the cached repositories.
   */
  @Override
  public void inject(FavoriteActivity activity) {
    injectFavoriteActivity(activity);
  }

  @Override
  public void inject(FavoriteShopFragment fragment) {
    injectFavoriteShopFragment(fragment);
  }

  @Override
  public void inject(FavoriteFragment fragment) {
    injectFavoriteFragment(fragment);
  }

  public static final class Builder {
    private FavoriteModule componentModule;

    private CommonComponent dependency;

    private Builder() {
    }

    /**
     * No setter in this Builder assigns componentModule, so build() always creates a new
     * FavoriteModule. If dependency() was never called, checkBuilderRequirement throws
     * IllegalStateException.
     */
    public FavoriteActivityComponent build() {
      if (componentModule == null) {
        componentModule = new FavoriteModule();
      }
      Preconditions.checkBuilderRequirement(dependency, CommonComponent.class);
      return new FavoriteComponent(componentModule, dependency);
    }

    public Builder dependency(CommonComponent dependency) {
      // A null CommonComponent is rejected here with NullPointerException rather than later at
      // build().
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }
  }

  /**
   * Reads Retrofit from CommonComponent on every get() without caching; the SbFactory and YbFactory
   * results are cached by SingleCheck instead.
   */
  private static class XProvider implements Provider<Retrofit> {
    private final CommonComponent dependency;

    XProvider(CommonComponent dependency) {
      this.dependency = dependency;
    }

    @Override
    public Retrofit get() {
      // A null from retrofit() throws NullPointerException here, so neither factory is handed a
      // null Retrofit.
      return Preconditions.checkNotNull(dependency.retrofit(),
        "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves the CommonComponent's preferences() as the DeliveryPointTracker, read and null-checked
   * on each get() without caching; ModuleFactory is its only reader.
   */
  private static class AppEventProvider implements Provider<DeliveryPointTracker> {
    private final CommonComponent dependency;

    AppEventProvider(CommonComponent dependency) {
      this.dependency = dependency;
    }

    @Override
    public DeliveryPointTracker get() {
      return Preconditions.checkNotNull(dependency.preferences(),
        "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads the context on every get() and feeds DeliveryPointStoreFactory; the create methods call
   * context() directly instead.
   */
  private static class ContextProvider implements Provider<Context> {
    private final CommonComponent dependency;

    ContextProvider(CommonComponent dependency) {
      this.dependency = dependency;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(dependency.context(),
        "Cannot return null from a non-@Nullable component method");
    }
  }
}
