package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ii.a_2;
import vh.w_2;
import vh.z_2;

/**
 * Factory for z_2 from module.provideOkHttpClient. It caches nothing, so the caller must wrap it
 * if one shared instance is wanted.
 */
public final class ProvideSocketFactory implements Factory<z_2> {
  private final CommonModule module;

  private final Provider<w_2> interceptorProvider;

  private final Provider<a_2> loggingProvider;

  public ProvideSocketFactory(CommonModule module, Provider<w_2> interceptorProvider,
      Provider<a_2> loggingProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
    this.loggingProvider = loggingProvider;
  }

  public static ProvideSocketFactory create(CommonModule module,
      Provider<w_2> interceptorProvider, Provider<a_2> loggingProvider) {
    return new ProvideSocketFactory(module, interceptorProvider, loggingProvider);
  }

  /**
   * If the module returns null, this throws NullPointerException with the message below.
   */
  public static z_2 provideSocket(CommonModule module, w_2 interceptor,
      a_2 logging) {
    return Preconditions.checkNotNull(module.provideOkHttpClient(interceptor, logging), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public z_2 get() {
    // The w_2 provider is resolved before the a_2 provider, matching the module's parameter order.
    return provideSocket(module, interceptorProvider.get(), loggingProvider.get());
  }
}
