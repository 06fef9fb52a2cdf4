/*
 * Supplies a RatingConfigSource by calling RepositoryModule.provideRatingConfigRepository with a
 * RatingNetworkApi and an EntityConverter. get resolves both from their Providers, network API
 * first, and forwards them to the static provide, which throws on a null result.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.entity.mapper.EntityConverter;
import app.rating.api.RatingNetworkApi;
import rating.source.RatingConfigSource;

public final class RepositoryModule_ProvideRatingConfigRepositoryFactory implements Factory<RatingConfigSource> {
  private final RepositoryModule module;

  private final Provider<RatingNetworkApi> provider;

  private final Provider<EntityConverter> secondProvider;

  public RepositoryModule_ProvideRatingConfigRepositoryFactory(RepositoryModule module, Provider<RatingNetworkApi> provider,
      Provider<EntityConverter> secondProvider) {
    this.module = module;
    this.provider = provider;
    this.secondProvider = secondProvider;
  }

  @Override
  public RatingConfigSource get() {
    // Each call resolves both dependencies and runs the module again, because this class keeps no
    // instance between calls.
    return provide(module, provider.get(), secondProvider.get());
  }

  public static RepositoryModule_ProvideRatingConfigRepositoryFactory create(RepositoryModule module,
      Provider<RatingNetworkApi> provider, Provider<EntityConverter> secondProvider) {
    return new RepositoryModule_ProvideRatingConfigRepositoryFactory(module, provider, secondProvider);
  }

  public static RatingConfigSource provide(RepositoryModule instance, RatingNetworkApi provider,
      EntityConverter secondProvider) {
    // Can be called directly with ready values, bypassing the Providers, and still enforces a
    // non-null result.
    return Preconditions.checkNotNull(instance.provideRatingConfigRepository(provider, secondProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
