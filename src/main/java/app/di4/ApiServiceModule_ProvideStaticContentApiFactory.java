/*
 * Supplies a RemoteService by handing a Retrofit instance to
 * ApiServiceModule.provideStaticContentApi. get resolves the Retrofit and delegates to the static
 * provide.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.staticcontent.RemoteService;
import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideStaticContentApiFactory implements Factory<RemoteService> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> provider;

  public ApiServiceModule_ProvideStaticContentApiFactory(ApiServiceModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public RemoteService get() {
    return provide(module, provider.get());
  }

  public static ApiServiceModule_ProvideStaticContentApiFactory create(ApiServiceModule module,
      Provider<Retrofit> provider) {
    return new ApiServiceModule_ProvideStaticContentApiFactory(module, provider);
  }

  public static RemoteService provide(ApiServiceModule instance, Retrofit provider) {
    // The module receives exactly the Retrofit passed in here, and a null result throws a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.provideStaticContentApi(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
