/*
 * Supplies the OrderingApi from package ordering.api by calling
 * ApiServiceModule.provideOrderingApi with a Retrofit taken from its Provider.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ordering.api.OrderingApi;
import retrofit2.Retrofit;

/**
 * This type is not the app.network2 OrderingApi that
 * ApiServiceModule_ProvideOrderingServiceApiFactory supplies. The import decides which of the two
 * types this factory returns.
 */
public final class ApiServiceModule_ProvideOrderingApiFactory implements Factory<OrderingApi> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> provider;

  public ApiServiceModule_ProvideOrderingApiFactory(ApiServiceModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public OrderingApi get() {
    return provide(module, provider.get());
  }

  public static ApiServiceModule_ProvideOrderingApiFactory create(ApiServiceModule module,
      Provider<Retrofit> provider) {
    return new ApiServiceModule_ProvideOrderingApiFactory(module, provider);
  }

  public static OrderingApi provide(ApiServiceModule instance, Retrofit provider) {
    return Preconditions.checkNotNull(instance.provideOrderingApi(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
