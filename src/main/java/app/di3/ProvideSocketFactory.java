package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Factory for OkHttpClient from module.provideOkHttpClient. It caches nothing, so the caller must wrap it
 * if one shared instance is wanted.
 */
public final class ProvideSocketFactory implements Factory<OkHttpClient> {
  private final CommonModule module;

  private final Provider<Interceptor> interceptorProvider;

  private final Provider<HttpLoggingInterceptor> loggingProvider;

  public ProvideSocketFactory(CommonModule module, Provider<Interceptor> interceptorProvider,
      Provider<HttpLoggingInterceptor> loggingProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
    this.loggingProvider = loggingProvider;
  }

  public static ProvideSocketFactory create(CommonModule module,
      Provider<Interceptor> interceptorProvider, Provider<HttpLoggingInterceptor> loggingProvider) {
    return new ProvideSocketFactory(module, interceptorProvider, loggingProvider);
  }

  /**
   * If the module returns null, this throws NullPointerException with the message below.
   */
  public static OkHttpClient provideSocket(CommonModule module, Interceptor interceptor,
      HttpLoggingInterceptor logging) {
    return Preconditions.checkNotNull(module.provideOkHttpClient(interceptor, logging), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OkHttpClient get() {
    // The Interceptor provider is resolved before the HttpLoggingInterceptor provider, matching the module's parameter order.
    return provideSocket(module, interceptorProvider.get(), loggingProvider.get());
  }
}
