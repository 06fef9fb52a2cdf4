/*
 * Supplies the app.network2 OrderingApi through ApiServiceModule.provideOrderingServiceApi, given
 * a Retrofit from the injected Provider.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.network2.OrderingApi;
import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideOrderingServiceApiFactory implements Factory<OrderingApi> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> provider;

  public ApiServiceModule_ProvideOrderingServiceApiFactory(ApiServiceModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public OrderingApi get() {
    // The Retrofit is requested from the Provider before the module runs. If that lookup throws,
    // the module method is never reached.
    return provide(module, provider.get());
  }

  public static ApiServiceModule_ProvideOrderingServiceApiFactory create(ApiServiceModule module,
      Provider<Retrofit> provider) {
    return new ApiServiceModule_ProvideOrderingServiceApiFactory(module, provider);
  }

  public static OrderingApi provide(ApiServiceModule instance, Retrofit provider) {
    // A null return from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.provideOrderingServiceApi(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
