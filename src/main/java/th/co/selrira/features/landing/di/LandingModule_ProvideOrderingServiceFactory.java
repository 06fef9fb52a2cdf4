/*
 * Presents LandingModule.provideOrderingService as a Factory<OrderingApi>. The module and a
 * Retrofit provider are kept from construction, and get() sends the resolved Retrofit through the
 * static helper, which makes one module call per request.
 */
package th.co.selrira.features.landing.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.ordering.api2.OrderingApi;

import retrofit2.Retrofit;

/**
 * Supplies OrderingApi from LandingModule.provideOrderingService. Retrofit is taken fresh from its
 * provider on each get().
 */
public final class LandingModule_ProvideOrderingServiceFactory implements Factory<OrderingApi> {
  private final LandingModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LandingModule_ProvideOrderingServiceFactory(LandingModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrderingApi get() {
    return provideOrderingService(module, retrofitProvider.get());
  }

  public static LandingModule_ProvideOrderingServiceFactory create(LandingModule module,
      Provider<Retrofit> retrofitProvider) {
    return new LandingModule_ProvideOrderingServiceFactory(module, retrofitProvider);
  }

  public static OrderingApi provideOrderingService(LandingModule module, Retrofit retrofit) {
    // checkNotNull converts a null OrderingApi from the module into a NullPointerException with
    // this message, so no caller receives null.
    return Preconditions.checkNotNull(module.provideOrderingService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
