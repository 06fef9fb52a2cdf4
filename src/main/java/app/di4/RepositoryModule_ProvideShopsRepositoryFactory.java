/*
 * Supplies a ShopRepository by calling RepositoryModule.provideShopsRepository with a
 * RemoteOrderMenuSource, a ProfileMapper and a TermsMapper. get resolves the three from their
 * Providers in that order and delegates to the static provide, which throws if the module returns
 * null.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.mapper.ProfileMapper;
import app.mapper.TermsMapper;
import app.remote.RemoteOrderMenuSource;
import app.rentetro.remote.ShopRepository;

public final class RepositoryModule_ProvideShopsRepositoryFactory implements Factory<ShopRepository> {
  private final RepositoryModule module;

  /**
   * Remote source slot, resolved on every get before the two mappers.
   */
  private final Provider<RemoteOrderMenuSource> provider;

  private final Provider<ProfileMapper> secondProvider;

  private final Provider<TermsMapper> thirdProvider;

  public RepositoryModule_ProvideShopsRepositoryFactory(RepositoryModule module, Provider<RemoteOrderMenuSource> provider,
      Provider<ProfileMapper> secondProvider, Provider<TermsMapper> thirdProvider) {
    this.module = module;
    this.provider = provider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public ShopRepository get() {
    return provide(module, provider.get(), secondProvider.get(), thirdProvider.get());
  }

  /**
   * Stores the module and Providers only. No dependency is resolved until get, and every later get
   * call runs the module again.
   */
  public static RepositoryModule_ProvideShopsRepositoryFactory create(RepositoryModule module,
      Provider<RemoteOrderMenuSource> provider, Provider<ProfileMapper> secondProvider,
      Provider<TermsMapper> thirdProvider) {
    return new RepositoryModule_ProvideShopsRepositoryFactory(module, provider, secondProvider, thirdProvider);
  }

  public static ShopRepository provide(RepositoryModule instance,
      RemoteOrderMenuSource provider, ProfileMapper secondProvider, TermsMapper thirdProvider) {
    // A null ShopRepository throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideShopsRepository(provider, secondProvider, thirdProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
