/*
 * Wires the maintenance screen's dependencies from a CommonComponent and injects them into
 * MaintenanceActivity. The builder creates the component, and its constructor runs initialize once
 * to link the providers into a chain. Context and the HTTP client feed the API client, which feeds
 * the auth config API, the maintenance repository, the config repository, the feature presenter
 * and the use case holder. That chain, together with an error mapper built from resources, ends in
 * MaintenanceViewModel. Injection then sets the activity's tracker dependencies and hands it a
 * view model factory whose map exposes that view model provider. Values from the common component
 * are read at each get, and null results throw at once.
 */
package app.maintenance2;

import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;

import javax.inject.Provider;

import app.api.ApiClient;

import th.co.selrira.common.base.TrackerDependenciesInjector;
import th.co.selrira.common.errors.ErrorMessageMapper;
import th.co.selrira.features.maintenance.activity.MaintenanceActivity;

import app.http.NetworkClient;

import app.common.prefs.AppPreferences;
import app.common.prefs.AppPreferencesFactory;
import app.common.prefs.SecureTokenStore;
import app.di3.CommonComponent;
import app.network.NetworkModule;
import app.network.NetworkModule_ProvideApiFactory;
import app.network.NetworkModule_ProvideRepositoryFactory;
import app.network.NetworkModule_ProvideRetrofitFactory;
import app.logging.LogHandlerFactory;
import app.maintenance.domain.MaintenanceRepositoryFactory;
import app.rx.scheduler.SchedulerHolder;
import app.feature2.FeaturePresenter;
import app.feature.FeaturePresenterFactory;
import app.config.data.ConfigRepository;
import app.authconfig.AuthConfigApi;
import app.auth.config.FetchAuthConfigUseCaseHolder;
import app.auth.config.FetchAuthConfigUseCaseHolderFactory;
import app.contentcards.ContentCardManager;
import app.errors.factories.ResourceErrorFactory;
import app.viewmodel.AppViewModelFactory;
import maintenance.MaintenanceViewModel;
import maintenance.MaintenanceViewModelFactory;
import app.maintenance.injection.ViewModelInjector;

public final class MaintenanceComponent implements MaintenanceInjector {
  /**
   * Used for lookups at injection time; the inner providers hold their own reference to the same
   * component.
   */
  private final CommonComponent commonComponent;

  private Provider<SchedulerHolder> subscriberOnIOProvider;

  private Provider<SchedulerHolder> observeOnProvider;

  private Provider<AuthConfigApi> provideApiProvider;

  private Provider<ApiClient> provideRetrofitProvider;

  private Provider<Context> contextProvider;

  private Provider<NetworkClient>
      maintenanceRepoProviderTypeProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<app.maintenance.domain.MaintenanceRepository> provideRepositoryProvider;

  private Provider<ErrorMessageMapper> resourceErrorFactoryProvider;

  private Provider<FetchAuthConfigUseCaseHolder> fetchAuthConfigUseCaseHolderProvider;

  private Provider<FeaturePresenter> featurePresenterProvider;

  private Provider<Resources> resourcesProvider;

  private Provider<ConfigRepository> provideRepositoryProvider2;

  private Provider<MaintenanceViewModel> maintenanceViewModelProvider;

  private MaintenanceComponent(NetworkModule maintenanceModule,
      CommonComponent applicationComponent) {
    this.commonComponent = applicationComponent;

    initialize(maintenanceModule, applicationComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final NetworkModule maintenanceModule,
      final CommonComponent applicationComponent) {
    this.subscriberOnIOProvider = new AccountProvider(applicationComponent);
    this.observeOnProvider = new SessionProvider(applicationComponent);
    // This expression also assigns provideRetrofitProvider, contextProvider and
    // maintenanceRepoProviderTypeProvider. It must run before the next two lines, which read
    // provideApiProvider and contextProvider. Because of the SingleCheck wrapping, the API client
    // and the auth config API are built on the first get and then reused by this component.
    this.provideApiProvider = SingleCheck.provider(NetworkModule_ProvideApiFactory.create(maintenanceModule, provideRetrofitProvider = SingleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(maintenanceModule, contextProvider = new ContextProvider(applicationComponent), maintenanceRepoProviderTypeProvider = new MaintenanceRepoProvider(applicationComponent)))));
    this.provideRepositoryProvider = MaintenanceRepositoryFactory.create(provideApiProvider);
    this.appPreferencesProvider = AppPreferencesFactory.create(contextProvider);
    // The config repository is wrapped in SingleCheck too, so later gets of this provider return
    // the same repository.
    this.provideRepositoryProvider2 = SingleCheck.provider(NetworkModule_ProvideRepositoryFactory.create(maintenanceModule, provideRepositoryProvider, LogHandlerFactory.create(), appPreferencesProvider));
    // The presenter receives the subscribe-on scheduler holder first and the observe-on holder
    // second, from AccountProvider and SessionProvider.
    this.featurePresenterProvider = FeaturePresenterFactory.create(subscriberOnIOProvider, observeOnProvider, provideRepositoryProvider2);
    this.fetchAuthConfigUseCaseHolderProvider = FetchAuthConfigUseCaseHolderFactory.create(featurePresenterProvider);
    this.resourcesProvider = new ResourcesProvider(applicationComponent);
    // The ErrorMessageMapper the view model receives is built from the common component's
    // Resources.
    this.resourceErrorFactoryProvider = ResourceErrorFactory.create(resourcesProvider);
    this.maintenanceViewModelProvider = MaintenanceViewModelFactory.create(fetchAuthConfigUseCaseHolderProvider, resourceErrorFactoryProvider);
  }

  @Override
  public void inject(MaintenanceActivity activity) {
    injectMaintenanceActivity(activity);
  }

  private MaintenanceActivity injectMaintenanceActivity(MaintenanceActivity instance) {
    // Each checkNotNull throws NullPointerException with this message if the common component
    // returns null. Injection then stops partway, and the setters already called stay applied.
    TrackerDependenciesInjector.setAnalyticTracker(instance, Preconditions.checkNotNull(commonComponent.dataSource(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setSessionPersistCache(instance, Preconditions.checkNotNull(commonComponent.appConfig(), "Cannot return null from a non-@Nullable component method"));
    // The preferences, token store and content card objects are built new on every injection and
    // are not shared with the provider graph.
    TrackerDependenciesInjector.setPreferencesHelper(instance, appPreferencesMap());
    TrackerDependenciesInjector.setEncryptedSharedPreferenceHelper(instance, acceptTermUseCaseMap());
    TrackerDependenciesInjector.setAppFlyerTracker(instance, Preconditions.checkNotNull(commonComponent.localStore(), "Cannot return null from a non-@Nullable component method"));
    TrackerDependenciesInjector.setBrazeManager(instance, contentCardManagerMap());
    TrackerDependenciesInjector.setCognitoUserPool(instance, Preconditions.checkNotNull(commonComponent.cognitoUserPool(), "Cannot return null from a non-@Nullable component method"));
    // The view model factory is set last and is also new on each injection, though the map inside
    // points at the shared maintenanceViewModelProvider.
    ViewModelInjector.injectViewModels(instance, appViewModelFactory());
    return instance;
  }

  private Map<Class<? extends ViewModel>, Provider<ViewModel>> AppViewModelFactoryMap() {
    // The raw Provider cast lets the typed view model provider sit in a map of
    // Provider<ViewModel>. MaintenanceViewModel is the only key.
    return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(MaintenanceViewModel.class, (Provider) maintenanceViewModelProvider);
  }

  private AppPreferences appPreferencesMap() {
    return new AppPreferences(Preconditions.checkNotNull(commonComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

  private SecureTokenStore acceptTermUseCaseMap() {
    return new SecureTokenStore(Preconditions.checkNotNull(commonComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

  private ContentCardManager contentCardManagerMap() {
    // Builds a second AppPreferences for the content card manager, separate from the one set on
    // the activity.
    return new ContentCardManager(Preconditions.checkNotNull(commonComponent.context(), "Cannot return null from a non-@Nullable component method"), appPreferencesMap());
  }

  /**
   * Each call wraps a freshly built one-entry map.
   */
  private AppViewModelFactory appViewModelFactory() {
    return new AppViewModelFactory(AppViewModelFactoryMap());
  }

  /**
   * The module has no setter, so build always supplies a default NetworkModule; only the common
   * component must be given.
   */
  public static final class Builder {
    private NetworkModule maintenanceModule;

    private CommonComponent applicationComponent;

    private Builder() {
    }

    public Builder applicationComponent(CommonComponent applicationComponent) {
      // Passing null throws here rather than at build.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public MaintenanceInjector build() {
      if (maintenanceModule == null) {
        this.maintenanceModule = new NetworkModule();
      }
      // Throws if applicationComponent was never set.
      Preconditions.checkBuilderRequirement(applicationComponent, CommonComponent.class);
      return new MaintenanceComponent(maintenanceModule, applicationComponent);
    }
  }

  /**
   * Reads the common component's featureSubscriberOnIO holder at each get, with no caching.
   */
  private static class AccountProvider implements Provider<SchedulerHolder> {
    private final CommonComponent applicationComponent;

    AccountProvider(CommonComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SchedulerHolder get() {
      return Preconditions.checkNotNull(applicationComponent.featureSubscriberOnIO(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as AccountProvider, for the featureObserverOn holder.
   */
  private static class SessionProvider implements Provider<SchedulerHolder> {
    private final CommonComponent applicationComponent;

    SessionProvider(CommonComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SchedulerHolder get() {
      return Preconditions.checkNotNull(applicationComponent.featureObserverOn(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by the API client chain and by AppPreferencesFactory in initialize.
   */
  private static class ContextProvider implements Provider<Context> {
    private final CommonComponent applicationComponent;

    ContextProvider(CommonComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Hands the common component's okHttpClient to the API client factory as a NetworkClient.
   */
  private static class MaintenanceRepoProvider implements Provider<NetworkClient> {
    private final CommonComponent applicationComponent;

    MaintenanceRepoProvider(CommonComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NetworkClient get() {
      return Preconditions.checkNotNull(applicationComponent.okHttpClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds ResourceErrorFactory, reading Resources from the common component on each get.
   */
  private static class ResourcesProvider implements Provider<Resources> {
    private final CommonComponent applicationComponent;

    ResourcesProvider(CommonComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Resources get() {
      return Preconditions.checkNotNull(applicationComponent.resources(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
