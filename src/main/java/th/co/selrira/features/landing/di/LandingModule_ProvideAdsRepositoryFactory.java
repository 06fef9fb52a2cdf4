/*
 * Adapts LandingModule.provideAdsRepository to Dagger's Factory interface so the graph can build
 * an AdSource on demand. get() takes a ConfigRepository and an EntityToModelMapper from their
 * providers and hands them to the module through the static provideAdsRepository, which rejects a
 * null result. Nothing is cached here, so each get() calls the module again.
 */
package th.co.selrira.features.landing.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.ads.api.ConfigRepository;

import app.mapper.model.EntityToModelMapper;

import javax.inject.Provider;

import app.ads3.AdSource;

public final class LandingModule_ProvideAdsRepositoryFactory implements Factory<AdSource> {
  private final LandingModule module;

  private final Provider<ConfigRepository> apiProvider;

  private final Provider<EntityToModelMapper> adsEntityMapperProvider;

  public LandingModule_ProvideAdsRepositoryFactory(LandingModule module,
      Provider<ConfigRepository> apiProvider,
      Provider<EntityToModelMapper> adsEntityMapperProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.adsEntityMapperProvider = adsEntityMapperProvider;
  }

  @Override
  public AdSource get() {
    // Both providers are resolved only at this point, when an AdSource is asked for, and in the
    // module's parameter order.
    return provideAdsRepository(module, apiProvider.get(), adsEntityMapperProvider.get());
  }

  public static LandingModule_ProvideAdsRepositoryFactory create(LandingModule module,
      Provider<ConfigRepository> apiProvider,
      Provider<EntityToModelMapper> adsEntityMapperProvider) {
    return new LandingModule_ProvideAdsRepositoryFactory(module, apiProvider, adsEntityMapperProvider);
  }

  public static AdSource provideAdsRepository(LandingModule module, ConfigRepository api,
      EntityToModelMapper adsEntityMapper) {
    return Preconditions.checkNotNull(module.provideAdsRepository(api, adsEntityMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
