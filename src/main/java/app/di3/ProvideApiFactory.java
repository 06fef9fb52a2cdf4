package app.di3;

import app.common.prefs.AppPreferences;
import app.common.prefs.SecureTokenStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vh.w_2;

/**
 * Factory for w_2 from module.provideAppHeaderInterceptor. It caches nothing, and in
 * AppComponentImpl both input providers build new instances on every get().
 */
public final class ProvideApiFactory implements Factory<w_2> {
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

  /**
   * If the module returns null, this throws NullPointerException with the message below.
   */
  public static w_2 provideApi(CommonModule module, AppPreferences preferences,
      SecureTokenStore tokenStore) {
    return Preconditions.checkNotNull(module.provideAppHeaderInterceptor(preferences, tokenStore), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public w_2 get() {
    // Preferences are resolved before the token store.
    return provideApi(module, preferencesProvider.get(), tokenStoreProvider.get());
  }
}
