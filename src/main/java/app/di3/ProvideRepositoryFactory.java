/*
 * Builds the header Interceptor of the second network chain from an AppPreferences and a
 * SecureTokenStore through CommonModule.provideCallHeaderInterceptor; in AppComponentImpl it feeds
 * socketProvider's OkHttpClient, which backs retrofitCallApi().
 */
package app.di3;

import app.common.prefs.AppPreferences;
import app.common.prefs.SecureTokenStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

/**
 * Factory for Interceptor from module.provideCallHeaderInterceptor. It caches nothing, and in
 * AppComponentImpl both input providers build new instances on every get().
 */
public final class ProvideRepositoryFactory implements Factory<Interceptor> {
  private final CommonModule module;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<SecureTokenStore> tokenStoreProvider;

  public ProvideRepositoryFactory(CommonModule module,
      Provider<AppPreferences> preferencesProvider,
      Provider<SecureTokenStore> tokenStoreProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.tokenStoreProvider = tokenStoreProvider;
  }

  public static ProvideRepositoryFactory create(CommonModule module,
      Provider<AppPreferences> preferencesProvider,
      Provider<SecureTokenStore> tokenStoreProvider) {
    return new ProvideRepositoryFactory(module, preferencesProvider, tokenStoreProvider);
  }

  public static Interceptor provideRepository(CommonModule module, AppPreferences preferences,
      SecureTokenStore tokenStore) {
    // A null from the module becomes a NullPointerException here instead of surfacing later inside
    // the client builder.
    return Preconditions.checkNotNull(module.provideCallHeaderInterceptor(preferences, tokenStore), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Interceptor get() {
    // Preferences are resolved before the token store, and the factory keeps neither after the
    // module call.
    return provideRepository(module, preferencesProvider.get(), tokenStoreProvider.get());
  }
}
