/*
 * Supplies a MaintenanceRepository by calling NetworkModule.provideChatOkHttpClient with an OkHttp
 * Interceptor, an HttpLoggingInterceptor and AppPreferences. get pulls the three values from their
 * Providers in that order and delegates to the static provide. provide throws if the module
 * returns null.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.common.prefs.AppPreferences;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.Interceptor;
import app.connection.MaintenanceRepository;

/**
 * Returns MaintenanceRepository, the same type the Retrofit factories in this package take as a
 * parameter.
 */
public final class NetworkModule_ProvideChatOkHttpClientFactory implements Factory<MaintenanceRepository> {
  private final NetworkModule module;

  private final Provider<Interceptor> provider;

  private final Provider<HttpLoggingInterceptor> secondProvider;

  private final Provider<AppPreferences> thirdProvider;

  public NetworkModule_ProvideChatOkHttpClientFactory(NetworkModule module, Provider<Interceptor> provider,
      Provider<HttpLoggingInterceptor> secondProvider, Provider<AppPreferences> thirdProvider) {
    this.module = module;
    this.provider = provider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public MaintenanceRepository get() {
    // All three lookups run before the module call. If thirdProvider throws, the two values
    // already fetched are dropped and nothing is returned.
    return provide(module, provider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static NetworkModule_ProvideChatOkHttpClientFactory create(NetworkModule module, Provider<Interceptor> provider,
      Provider<HttpLoggingInterceptor> secondProvider, Provider<AppPreferences> thirdProvider) {
    return new NetworkModule_ProvideChatOkHttpClientFactory(module, provider, secondProvider, thirdProvider);
  }

  public static MaintenanceRepository provide(NetworkModule instance, Interceptor provider,
      HttpLoggingInterceptor secondProvider, AppPreferences thirdProvider) {
    return Preconditions.checkNotNull(instance.provideChatOkHttpClient(provider, secondProvider, thirdProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
