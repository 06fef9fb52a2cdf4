package app.providers.core;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

import search.SearchApiService;

/**
 * Factory class
 */
public final class ApiResultFactory implements Factory<SearchApiService> {
  private final MartRepositoryModule module;
  private final Provider<Retrofit> provider;

  public ApiResultFactory(MartRepositoryModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ApiResultFactory create(MartRepositoryModule module,
      Provider<Retrofit> provider) {
    return new ApiResultFactory(module, provider);
  }

  /**
   * Throws NullPointerException with the message below if the module returns null. Callers that
   * already hold an Retrofit can use this without a factory instance.
   */
  public static SearchApiService provideResult(MartRepositoryModule module,
      Retrofit magicLinkRetrofit) {
    return checkNotNull(module.provideSearchApiService(magicLinkRetrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SearchApiService get() {
    // No caching here. Each call asks the provider and the module again.
    return provideResult(module, provider.get());
  }
}
