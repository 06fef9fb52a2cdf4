/*
 * Supplies an HttpService by handing a Retrofit instance to ApiServiceModule.provideHttpService.
 * The get method pulls a Retrofit from its Provider and delegates to the static provide. Callers
 * that already hold both values can also call provide directly.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.http.HttpService;
import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideHttpServiceFactory implements Factory<HttpService> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> provider;

  public ApiServiceModule_ProvideHttpServiceFactory(ApiServiceModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public HttpService get() {
    // This class caches no result, so every call fetches a Retrofit and asks the module again.
    return provide(module, provider.get());
  }

  public static ApiServiceModule_ProvideHttpServiceFactory create(ApiServiceModule module,
      Provider<Retrofit> provider) {
    return new ApiServiceModule_ProvideHttpServiceFactory(module, provider);
  }

  public static HttpService provide(ApiServiceModule instance, Retrofit provider) {
    return Preconditions.checkNotNull(instance.provideHttpService(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
