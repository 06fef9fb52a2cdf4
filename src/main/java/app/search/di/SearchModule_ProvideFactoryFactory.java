/*
 * Supplies the AdSource. Each get() reads one ConfigRepository and one EntityToModelMapper from
 * their providers and passes both to SearchModule.provideAdsRepository, which throws
 * NullPointerException on a null result. Nothing is cached here; SearchComponentImpl wraps this
 * factory in SingleCheck, so its ad use cases share one AdSource.
 */
package app.search.di;

import app.ads.api.ConfigRepository;
import app.ads3.AdSource;
import app.mapper.model.EntityToModelMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvideFactoryFactory implements Factory<AdSource> {
  private final SearchModule module;

  private final Provider<ConfigRepository> provider;

  private final Provider<EntityToModelMapper> provider1;

  public SearchModule_ProvideFactoryFactory(SearchModule module,
      Provider<ConfigRepository> provider, Provider<EntityToModelMapper> provider1) {
    this.module = module;
    this.provider = provider;
    this.provider1 = provider1;
  }

  public static SearchModule_ProvideFactoryFactory create(SearchModule module,
      Provider<ConfigRepository> provider, Provider<EntityToModelMapper> provider1) {
    return new SearchModule_ProvideFactoryFactory(module, provider, provider1);
  }

  /**
   * The shared build step: get() only resolves both providers, in field order, before calling it.
   */
  public static AdSource provideValue(SearchModule instance, ConfigRepository configRepository,
      EntityToModelMapper mapper) {
    return Preconditions.checkNotNull(instance.provideAdsRepository(configRepository, mapper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AdSource get() {
    return provideValue(module, provider.get(), provider1.get());
  }
}
