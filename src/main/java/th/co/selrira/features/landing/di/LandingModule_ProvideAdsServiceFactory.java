package th.co.selrira.features.landing.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.ads4.AdsApi;

import pi.x_2;

/**
 * Supplies the AdsApi that LandingModule.provideAdsService builds from the x_2 instance. x_2 is
 * asked for on each get().
 */
public final class LandingModule_ProvideAdsServiceFactory implements Factory<AdsApi> {
  private final LandingModule module;

  private final Provider<x_2> retrofitProvider;

  public LandingModule_ProvideAdsServiceFactory(LandingModule module,
      Provider<x_2> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AdsApi get() {
    return provideAdsService(module, retrofitProvider.get());
  }

  public static LandingModule_ProvideAdsServiceFactory create(LandingModule module,
      Provider<x_2> retrofitProvider) {
    return new LandingModule_ProvideAdsServiceFactory(module, retrofitProvider);
  }

  /**
   * A null result from the module is rejected with NullPointerException rather than handed to
   * callers.
   */
  public static AdsApi provideAdsService(LandingModule module, x_2 retrofit) {
    return Preconditions.checkNotNull(module.provideAdsService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
