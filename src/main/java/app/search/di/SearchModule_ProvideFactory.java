/*
 * Supplies the AdsApi. Each get() takes a fresh ApiClient from its provider and hands it to
 * SearchModule.provideApi, which throws NullPointerException on null. No caching happens here;
 * SearchComponentImpl wraps this factory in SingleCheck to keep one AdsApi.
 */
package app.search.di;

import app.ads4.AdsApi;
import app.network.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvideFactory implements Factory<AdsApi> {
  private final SearchModule module;

  private final Provider<ApiClient> provider;

  public SearchModule_ProvideFactory(SearchModule module, Provider<ApiClient> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SearchModule_ProvideFactory create(SearchModule module,
      Provider<ApiClient> provider) {
    return new SearchModule_ProvideFactory(module, provider);
  }

  public static AdsApi provideValue(SearchModule instance, ApiClient apiClient) {
    return Preconditions.checkNotNull(instance.provideApi(apiClient), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AdsApi get() {
    return provideValue(module, provider.get());
  }
}
