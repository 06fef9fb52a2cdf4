/*
 * Builds the header Interceptor of the first network chain by passing an AppPreferences and a
 * SecureTokenStore to CommonModule.provideAppHeaderInterceptor. In AppComponentImpl it feeds the
 * OkHttpClient that okHttpClient(), retrofit() and retrofitStaticContent() rely on.
 */
package app.di3;

import app.common.prefs.AppPreferences;
import app.common.prefs.SecureTokenStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

/**
 * Factory for Interceptor from module.provideAppHeaderInterceptor. It caches nothing, and in
 * AppComponentImpl both input providers build new instances on every get().
 */
public final class ProvideApiFactory implements Factory<Interceptor> {
  private final CommonModule module;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<SecureTokenStore> tokenStoreProvider;

  public ProvideApiFactory(CommonModule module, Provider<AppPreferences> preferencesProvider,
      Provider<SecureTokenStore> tokenStoreProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.tokenStoreProvider = tokenStoreProvider;
  }

  public static ProvideApiFactory create(CommonModule module,
      Provider<AppPreferences> preferencesProvider,
      Provider<SecureTokenStore> tokenStoreProvider) {
    return new ProvideApiFactory(module, preferencesProvider, tokenStoreProvider);
  }

  public static Interceptor provideApi(CommonModule module, AppPreferences preferences,
      SecureTokenStore tokenStore) {
    // A null from the module becomes a NullPointerException with this message, so a null
    // Interceptor never reaches the client builder.
    return Preconditions.checkNotNull(module.provideAppHeaderInterceptor(preferences, tokenStore), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Interceptor get() {
    // Both inputs are fetched on every get(), preferences first, and the factory keeps no
    // reference to them afterwards.
    return provideApi(module, preferencesProvider.get(), tokenStoreProvider.get());
  }
}
