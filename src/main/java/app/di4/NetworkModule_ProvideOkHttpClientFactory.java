/*
 * Supplies a MaintenanceRepository through NetworkModule.provideOkHttpClient from an Interceptor
 * and an HttpLoggingInterceptor, each drawn from its own Provider when get runs. Unlike the chat
 * variant, it takes no AppPreferences.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.Interceptor;
import app.connection.MaintenanceRepository;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<MaintenanceRepository> {
  private final NetworkModule module;

  private final Provider<Interceptor> provider;

  /**
   * Declared with the logging subtype, so a Provider of plain Interceptor cannot fill this slot,
   * even though HttpLoggingInterceptor is itself an Interceptor.
   */
  private final Provider<HttpLoggingInterceptor> secondProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module, Provider<Interceptor> provider,
      Provider<HttpLoggingInterceptor> secondProvider) {
    this.module = module;
    this.provider = provider;
    this.secondProvider = secondProvider;
  }

  @Override
  public MaintenanceRepository get() {
    return provide(module, provider.get(), secondProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module, Provider<Interceptor> provider,
      Provider<HttpLoggingInterceptor> secondProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, provider, secondProvider);
  }

  public static MaintenanceRepository provide(NetworkModule instance, Interceptor provider,
      HttpLoggingInterceptor secondProvider) {
    // Passes the two interceptors in declaration order and throws if the module yields null.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(provider, secondProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
