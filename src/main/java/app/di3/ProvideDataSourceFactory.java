/*
 * Builds the OkHttpClient of the third network chain through CommonModule.provideChatOkHttpClient.
 * In AppComponentImpl the Interceptor comes from ProvideSessionFactory, and the resulting client
 * backs the Retrofit returned by retrofitChatApi(). Nothing is cached here; any sharing comes from
 * the SingleCheck wrapper around it.
 */
package app.di3;

import app.common.prefs.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Factory for OkHttpClient from module.provideChatOkHttpClient, which takes three inputs. Unlike the other
 * OkHttpClient factories, it also needs AppPreferences.
 */
public final class ProvideDataSourceFactory implements Factory<OkHttpClient> {
  private final CommonModule module;

  private final Provider<Interceptor> interceptorProvider;

  private final Provider<HttpLoggingInterceptor> loggingProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public ProvideDataSourceFactory(CommonModule module, Provider<Interceptor> interceptorProvider,
      Provider<HttpLoggingInterceptor> loggingProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
    this.loggingProvider = loggingProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static ProvideDataSourceFactory create(CommonModule module,
      Provider<Interceptor> interceptorProvider, Provider<HttpLoggingInterceptor> loggingProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new ProvideDataSourceFactory(module, interceptorProvider, loggingProvider, preferencesProvider);
  }

  /**
   * The static form rejects a null module result with NullPointerException and this message.
   */
  public static OkHttpClient provideDataSource(CommonModule module,
      Interceptor interceptor, HttpLoggingInterceptor logging, AppPreferences preferences) {
    return Preconditions.checkNotNull(module.provideChatOkHttpClient(interceptor, logging, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OkHttpClient get() {
    // Resolves the three inputs left to right before calling the module. Because the
    // AppPreferences provider is not wrapped in AppComponentImpl, the client's AppPreferences may
    // not be the one its Interceptor received.
    return provideDataSource(module, interceptorProvider.get(), loggingProvider.get(), preferencesProvider.get());
  }
}
