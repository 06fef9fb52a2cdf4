/*
 * Exposes LandingModule.provideDeliveryPointService as a Factory<SavedAddressApi>. The factory
 * holds the module and a Retrofit provider and delegates through a static helper, which callers
 * can also use directly without a factory instance.
 */
package th.co.selrira.features.landing.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import address.api.SavedAddressApi;

/**
 * Supplies SavedAddressApi from LandingModule.provideDeliveryPointService. Retrofit is fetched anew
 * from its provider on each get().
 */
public final class LandingModule_ProvideDeliveryPointServiceFactory implements Factory<SavedAddressApi> {
  private final LandingModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LandingModule_ProvideDeliveryPointServiceFactory(LandingModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SavedAddressApi get() {
    return provideDeliveryPointService(module, retrofitProvider.get());
  }

  public static LandingModule_ProvideDeliveryPointServiceFactory create(LandingModule module,
      Provider<Retrofit> retrofitProvider) {
    return new LandingModule_ProvideDeliveryPointServiceFactory(module, retrofitProvider);
  }

  public static SavedAddressApi provideDeliveryPointService(LandingModule module,
      Retrofit retrofit) {
    // A null SavedAddressApi from the module makes checkNotNull throw a NullPointerException with
    // this message instead of passing null on.
    return Preconditions.checkNotNull(module.provideDeliveryPointService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
