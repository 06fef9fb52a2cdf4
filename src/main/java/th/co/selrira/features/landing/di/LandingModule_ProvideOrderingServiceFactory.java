package th.co.selrira.features.landing.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.ordering.api2.OrderingApi;

import pi.x_2;

/**
 * Supplies OrderingApi from LandingModule.provideOrderingService. x_2 is taken fresh from its
 * provider on each get().
 */
public final class LandingModule_ProvideOrderingServiceFactory implements Factory<OrderingApi> {
  private final LandingModule module;

  private final Provider<x_2> retrofitProvider;

  public LandingModule_ProvideOrderingServiceFactory(LandingModule module,
      Provider<x_2> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrderingApi get() {
    return provideOrderingService(module, retrofitProvider.get());
  }

  public static LandingModule_ProvideOrderingServiceFactory create(LandingModule module,
      Provider<x_2> retrofitProvider) {
    return new LandingModule_ProvideOrderingServiceFactory(module, retrofitProvider);
  }

  /**
   * Null from the module is turned into NullPointerException with the message below.
   */
  public static OrderingApi provideOrderingService(LandingModule module, x_2 retrofit) {
    return Preconditions.checkNotNull(module.provideOrderingService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
