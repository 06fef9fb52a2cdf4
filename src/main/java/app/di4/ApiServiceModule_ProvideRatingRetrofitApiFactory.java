/*
 * Supplies a RatingRetrofitApi by calling ApiServiceModule.provideRatingRetrofitApi with a
 * Retrofit taken from its Provider, and fails fast on a null result.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import data.rating.api.RatingRetrofitApi;
import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideRatingRetrofitApiFactory implements Factory<RatingRetrofitApi> {
  private final ApiServiceModule module;

  /**
   * Held as a Provider, not a Retrofit, so the dependency is looked up when get runs and not when
   * the factory is built.
   */
  private final Provider<Retrofit> provider;

  public ApiServiceModule_ProvideRatingRetrofitApiFactory(ApiServiceModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public RatingRetrofitApi get() {
    // Each call returns whatever the module produces at that moment, and no instance is kept
    // between calls.
    return provide(module, provider.get());
  }

  public static ApiServiceModule_ProvideRatingRetrofitApiFactory create(ApiServiceModule module,
      Provider<Retrofit> provider) {
    return new ApiServiceModule_ProvideRatingRetrofitApiFactory(module, provider);
  }

  public static RatingRetrofitApi provide(ApiServiceModule instance, Retrofit provider) {
    return Preconditions.checkNotNull(instance.provideRatingRetrofitApi(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
