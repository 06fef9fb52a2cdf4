/*
 * Builds the application-wide object graph from a CommonModule and an ApplicationModule and
 * exposes it through the CommonComponent accessors. The constructor wires every provider once, in
 * initialize(). All providers except networkProvider and helperProvider are wrapped in
 * SingleCheck, so the first get() calls the module and later calls hand back that object. Three
 * network chains are built side by side: each pairs its own header Interceptor with the shared
 * HttpLoggingInterceptor to make an OkHttpClient, which then feeds one or more Retrofit instances.
 * Resources and FusedLocationProviderClient are not memoized here and are asked of the modules on
 * each accessor call.
 */
package app.di3;

import analytics.AppsFlyerTracker;
import analytics.FirebaseEventLogger;

import app.common.prefs.AppPreferences;
import prefs.AppPreferencesFactory;
import app.common.prefs.SecureTokenStore;
import prefs.SecureTokenStoreFactory;
import app.order.DeliveryPointDraft;
import app.order.DeliveryPointTracker;
import app.order.ServiceEntityHolder;
import app.rx.scheduler.SchedulerHolder;

import android.content.Context;
import android.content.res.Resources;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;
import com.google.gson.Gson;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import okhttp3.logging.HttpLoggingInterceptor;

import javax.inject.Provider;

import retrofit2.Retrofit;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class AppComponentImpl implements CommonComponent {
  private final CommonModule appModule;

  private final ApplicationModule contextModule;

  /**
   * Memoized HttpLoggingInterceptor; all three OkHttpClient chains receive this same instance.
   */
  private Provider<HttpLoggingInterceptor> accountProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Context> contextProvider;

  private Provider<AppsFlyerTracker> imageLoaderProvider;

  private Provider<ServiceEntityHolder> gsonHelperProvider;

  private Provider<FirebaseEventLogger> cacheManagerProvider;

  /**
   * Returned by featureSubscriberOnIO() and built by ProvideStoreFactory from
   * module.provideIoScheduler. It has the same type as settingsProvider, so swapping the two still
   * compiles but changes which scheduler holder callers get.
   */
  private Provider<SchedulerHolder> loggerProvider;

  private Provider<DeliveryPointTracker> trackerProvider;

  private Provider<DeliveryPointDraft> serviceProvider;

  private Provider<CognitoUserPool> userPoolProvider;

  /**
   * Returned by featureObserverOn() and built by ProvideLoggerFactory from
   * module.provideObserverOn.
   */
  private Provider<SchedulerHolder> settingsProvider;

  private Provider<SecureTokenStore> helperProvider;

  private Provider<AppPreferences> networkProvider;

  /**
   * The Retrofit returned by retrofitChatApi(), built on middlewareProvider's client.
   */
  private Provider<Retrofit> configProvider;

  /**
   * The Retrofit returned by retrofitStaticContent().
   */
  private Provider<Retrofit> repositoryProvider;

  /**
   * The OkHttpClient of the first chain, built from poolProvider's Interceptor; okHttpClient()
   * returns it as well.
   */
  private Provider<OkHttpClient> clientProvider;

  private Provider<Retrofit> apiProvider;

  private Provider<Interceptor> poolProvider;

  /**
   * The Retrofit returned by retrofitCallApi(), built on socketProvider's client rather than the
   * one from okHttpClient().
   */
  private Provider<Retrofit> sessionProvider;

  /**
   * The OkHttpClient under configProvider, built from dataSourceProvider's Interceptor, the
   * logging interceptor and an AppPreferences.
   */
  private Provider<OkHttpClient> middlewareProvider;

  private Provider<Interceptor> cacheProvider;

  private Provider<Interceptor> dataSourceProvider;

  /**
   * The OkHttpClient under sessionProvider; it is built from cacheProvider's Interceptor, and no
   * other provider here uses it.
   */
  private Provider<OkHttpClient> socketProvider;

  /**
   * Both modules are stored for later use: contextModule serves resources() and appModule serves
   * fusedLocationClient(), and neither of those accessors goes through a provider.
   */
  private AppComponentImpl(CommonModule appModule, ApplicationModule contextModule) {
    this.contextModule = contextModule;
    this.appModule = appModule;
    initialize(appModule, contextModule);
  }

  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Order matters here: each create(...) receives the current value of a provider field, so a
   * field must be assigned before any line that passes it. If contextProvider were moved below a
   * line that uses it, that factory would hold null and its first get() would throw
   * NullPointerException.
   */
  private void initialize(final CommonModule appModule, final ApplicationModule contextModule) {
    this.contextProvider = SingleCheck.provider(ProvideContextFactory.create(contextModule));
    this.gsonProvider = SingleCheck.provider(ProvideGsonFactory.create(appModule));
    this.accountProvider = SingleCheck.provider(ProvideAccountFactory.create(appModule));
    // Not wrapped in SingleCheck, so whether repeated get() calls share an AppPreferences or
    // SecureTokenStore is up to these two factories; each memoized header Interceptor reads them
    // when it is first built.
    this.networkProvider = AppPreferencesFactory.create(contextProvider);
    this.helperProvider = SecureTokenStoreFactory.create(contextProvider);
    // First chain: the Interceptor from poolProvider and the shared logging interceptor make the
    // OkHttpClient held in clientProvider.
    this.poolProvider = SingleCheck.provider(ProvideApiFactory.create(appModule, networkProvider, helperProvider));
    this.clientProvider = SingleCheck.provider(ProvideSocketFactory.create(appModule, poolProvider, accountProvider));
    // These Retrofit values share the single OkHttpClient from clientProvider.
    this.apiProvider = SingleCheck.provider(ProvideRetrofitFactory.create(appModule, contextProvider, clientProvider));
    this.repositoryProvider = SingleCheck.provider(ProvideHttpClientFactory.create(appModule, contextProvider, clientProvider));
    // A second, separate chain: sessionProvider gets its own OkHttpClient built from cacheProvider.
    this.cacheProvider = SingleCheck.provider(ProvideRepositoryFactory.create(appModule, networkProvider, helperProvider));
    this.socketProvider = SingleCheck.provider(ProvideClientFactory.create(appModule, cacheProvider, accountProvider));
    this.sessionProvider = SingleCheck.provider(ProvideConfigFactory.create(appModule, contextProvider, socketProvider));
    // Third chain: dataSourceProvider's Interceptor feeds middlewareProvider, whose client also
    // takes AppPreferences, and configProvider wraps that client in a Retrofit.
    this.dataSourceProvider = SingleCheck.provider(ProvideSessionFactory.create(appModule, networkProvider, helperProvider));
    this.middlewareProvider = SingleCheck.provider(ProvideDataSourceFactory.create(appModule, dataSourceProvider, accountProvider, networkProvider));
    this.configProvider = SingleCheck.provider(ProvideStaticContentRetrofitFactory.create(appModule, contextProvider, middlewareProvider));
    this.userPoolProvider = SingleCheck.provider(ProvideUserPoolFactory.create(appModule, contextProvider));
    this.loggerProvider = SingleCheck.provider(ProvideStoreFactory.create(appModule));
    this.settingsProvider = SingleCheck.provider(ProvideLoggerFactory.create(appModule));
    this.cacheManagerProvider = SingleCheck.provider(ProvideCacheFactory.create(appModule, contextProvider));
    this.imageLoaderProvider = SingleCheck.provider(ProvideSettingsFactory.create(appModule, contextProvider));
    this.trackerProvider = SingleCheck.provider(ProvideMiddlewareFactory.create(appModule));
    this.gsonHelperProvider = SingleCheck.provider(ProvideTrackerFactory.create(appModule));
    this.serviceProvider = SingleCheck.provider(ProvideServiceFactory.create(appModule));
  }

  @Override
  public Retrofit retrofitCallApi() {
    return sessionProvider.get();
  }

  @Override
  public Context context() {
    return contextProvider.get();
  }

  @Override
  public DeliveryPointDraft appConfig() {
    return serviceProvider.get();
  }

  @Override
  public CognitoUserPool cognitoUserPool() {
    return userPoolProvider.get();
  }

  @Override
  public Retrofit retrofitChatApi() {
    return configProvider.get();
  }

  @Override
  public AppsFlyerTracker localStore() {
    return imageLoaderProvider.get();
  }

  @Override
  public Retrofit retrofitStaticContent() {
    return repositoryProvider.get();
  }

  @Override
  public SchedulerHolder featureSubscriberOnIO() {
    return loggerProvider.get();
  }

  @Override
  public Retrofit retrofit() {
    return apiProvider.get();
  }

  @Override
  public OkHttpClient okHttpClient() {
    return clientProvider.get();
  }

  @Override
  public Resources resources() {
    // Not memoized: each call asks contextModule again, passing the memoized Context.
    return ProvideResourcesFactory.provideResources(contextModule, contextProvider.get());
  }

  @Override
  public FusedLocationProviderClient fusedLocationClient() {
    // Also not memoized; each invocation makes a fresh module call, so two calls may return
    // different clients.
    return ProvideImageLoaderFactory.provideImageLoader(appModule, contextProvider.get());
  }

  @Override
  public ServiceEntityHolder dataCache() {
    return gsonHelperProvider.get();
  }

  @Override
  public SchedulerHolder featureObserverOn() {
    return settingsProvider.get();
  }

  @Override
  public DeliveryPointTracker preferences() {
    return trackerProvider.get();
  }

  @Override
  public FirebaseEventLogger dataSource() {
    return cacheManagerProvider.get();
  }

  public static final class AppComponentBuilder {
    private CommonModule appModule;

    private ApplicationModule contextModule;

    private AppComponentBuilder() {
    }

    /**
     * This builder has no setter for appModule, so the first build() always creates a
     * CommonModule. The field then keeps it, so a second build() on the same builder gives a new
     * component that shares that same CommonModule.
     */
    public CommonComponent build() {
      if (appModule == null) {
        this.appModule = new CommonModule();
      }
      // Throws IllegalStateException unless contextModule(...) was called first.
      Preconditions.checkBuilderRequirement(contextModule, ApplicationModule.class);
      return new AppComponentImpl(appModule, contextModule);
    }

    public AppComponentBuilder contextModule(ApplicationModule contextModule) {
      // Null is rejected right away with NullPointerException.
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }
  }
}
