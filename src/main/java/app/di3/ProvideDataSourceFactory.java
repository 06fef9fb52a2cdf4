package app.di3;

import app.common.prefs.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ii.a_2;
import vh.w_2;
import vh.z_2;

/**
 * Factory for z_2 from module.provideChatOkHttpClient, which takes three inputs. Unlike the other
 * z_2 factories, it also needs AppPreferences.
 */
public final class ProvideDataSourceFactory implements Factory<z_2> {
  private final CommonModule module;

  private final Provider<w_2> interceptorProvider;

  private final Provider<a_2> loggingProvider;

  private final Provider<AppPreferences> preferencesProvider;

  /**
   * The parameter order must stay the same as in create, since AppComponentImpl passes the
   * arguments by position.
   */
  public ProvideDataSourceFactory(CommonModule module, Provider<w_2> interceptorProvider,
      Provider<a_2> loggingProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
    this.loggingProvider = loggingProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static ProvideDataSourceFactory create(CommonModule module,
      Provider<w_2> interceptorProvider, Provider<a_2> loggingProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new ProvideDataSourceFactory(module, interceptorProvider, loggingProvider, preferencesProvider);
  }

  /**
   * If the module returns null, this throws NullPointerException with the message below.
   */
  public static z_2 provideDataSource(CommonModule module,
      w_2 interceptor, a_2 logging, AppPreferences preferences) {
    return Preconditions.checkNotNull(module.provideChatOkHttpClient(interceptor, logging, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public z_2 get() {
    // All three providers are resolved on every call. In AppComponentImpl, the preferences
    // provider builds a new instance each time.
    return provideDataSource(module, interceptorProvider.get(), loggingProvider.get(), preferencesProvider.get());
  }
}
