/*
 * Supplies an OrderApi built by ApiServiceModule.provideOrderApi from a Retrofit instance, which
 * get pulls from the injected Provider on each call.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.order.api3.OrderApi;
import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideOrderApiFactory implements Factory<OrderApi> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> provider;

  public ApiServiceModule_ProvideOrderApiFactory(ApiServiceModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public OrderApi get() {
    return provide(module, provider.get());
  }

  /**
   * Only stores the module and the Provider. Nothing is resolved until get is called, so building
   * the factory does not touch the Retrofit binding.
   */
  public static ApiServiceModule_ProvideOrderApiFactory create(ApiServiceModule module,
      Provider<Retrofit> provider) {
    return new ApiServiceModule_ProvideOrderApiFactory(module, provider);
  }

  public static OrderApi provide(ApiServiceModule instance, Retrofit provider) {
    return Preconditions.checkNotNull(instance.provideOrderApi(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
