/*
 * Produces a CacheClient by passing the Retrofit from the held provider to the module's
 * provideSettingApi. A null result throws NullPointerException with the message below.
 */
package app.di.setting;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import javax.inject.Provider;

import cache.CacheClient;

import retrofit2.Retrofit;

/**
 * Factory class
 */
public final class CacheFactory implements Factory<CacheClient> {
  private final SettingModule module;

  private final Provider<Retrofit> sessionProvider;

  public CacheFactory(SettingModule module,
      Provider<Retrofit> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  public static CacheFactory create(SettingModule module,
      Provider<Retrofit> sessionProvider) {
    return new CacheFactory(module, sessionProvider);
  }

  public static CacheClient provideCache(SettingModule module, Retrofit featureApi) {
    return checkNotNull(module.provideSettingApi(featureApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CacheClient get() {
    // Each call reads Retrofit and calls the module again. SettingComponent wraps this factory in
    // SingleCheck, so there the first result is kept and returned afterward.
    return provideCache(module, sessionProvider.get());
  }
}
