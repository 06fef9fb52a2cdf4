/*
 * Wraps LandingModule.provideAdsService as a Factory<AdsApi>. The factory holds the module and a
 * Retrofit provider, and each get() passes the resolved Retrofit through the static helper, which
 * throws if the module returns null. Nothing is cached, so every call returns whatever the module
 * builds.
 */
package th.co.selrira.features.landing.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.ads4.AdsApi;

import retrofit2.Retrofit;

/**
 * Supplies the AdsApi that LandingModule.provideAdsService builds from the Retrofit instance. Retrofit is
 * asked for on each get().
 */
public final class LandingModule_ProvideAdsServiceFactory implements Factory<AdsApi> {
  private final LandingModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LandingModule_ProvideAdsServiceFactory(LandingModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AdsApi get() {
    return provideAdsService(module, retrofitProvider.get());
  }

  public static LandingModule_ProvideAdsServiceFactory create(LandingModule module,
      Provider<Retrofit> retrofitProvider) {
    return new LandingModule_ProvideAdsServiceFactory(module, retrofitProvider);
  }

  public static AdsApi provideAdsService(LandingModule module, Retrofit retrofit) {
    // Preconditions.checkNotNull throws a NullPointerException with the given message when
    // provideAdsService returns null, so callers never receive a null AdsApi.
    return Preconditions.checkNotNull(module.provideAdsService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
