package app.di.setting;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import javax.inject.Provider;

import cache.CacheClient;

import pi.x_2;

/**
 * Factory class
 */
public final class CacheFactory implements Factory<CacheClient> {
  private final SettingModule module;

  private final Provider<x_2> sessionProvider;

  public CacheFactory(SettingModule module,
      Provider<x_2> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  public static CacheFactory create(SettingModule module,
      Provider<x_2> sessionProvider) {
    return new CacheFactory(module, sessionProvider);
  }

  /**
   * Throws NullPointerException with the message below if provideSettingApi returns null.
   */
  public static CacheClient provideCache(SettingModule module, x_2 featureApi) {
    return checkNotNull(module.provideSettingApi(featureApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CacheClient get() {
    // Uncached here. SettingComponent keeps the first CacheClient through SingleCheck.
    return provideCache(module, sessionProvider.get());
  }
}
