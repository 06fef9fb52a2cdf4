/*
 * Supplies a DataProvider by calling RepositoryModule.provideOrderCalculateRepository with a
 * RatingFacade, a ResponseMapper and a VaToggleMapper. get pulls the three from their Providers in
 * that order and delegates to the static provide, which throws if the module returns null.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.order.mapper.ResponseMapper;
import app.rating5.RatingFacade;
import data.source.DataProvider;
import app.order.model2.VaToggleMapper;

public final class RepositoryModule_ProvideOrderCalculateRepositoryFactory implements Factory<DataProvider> {
  private final RepositoryModule module;

  /**
   * First argument to the module, fetched before the two mappers on every get.
   */
  private final Provider<RatingFacade> provider;

  private final Provider<ResponseMapper> secondProvider;

  private final Provider<VaToggleMapper> thirdProvider;

  public RepositoryModule_ProvideOrderCalculateRepositoryFactory(RepositoryModule module, Provider<RatingFacade> provider,
      Provider<ResponseMapper> secondProvider, Provider<VaToggleMapper> thirdProvider) {
    this.module = module;
    this.provider = provider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public DataProvider get() {
    // If the ResponseMapper lookup throws, the RatingFacade already fetched is dropped and the
    // VaToggleMapper is never requested.
    return provide(module, provider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static RepositoryModule_ProvideOrderCalculateRepositoryFactory create(RepositoryModule module,
      Provider<RatingFacade> provider, Provider<ResponseMapper> secondProvider,
      Provider<VaToggleMapper> thirdProvider) {
    return new RepositoryModule_ProvideOrderCalculateRepositoryFactory(module, provider, secondProvider, thirdProvider);
  }

  public static DataProvider provide(RepositoryModule instance, RatingFacade provider,
      ResponseMapper secondProvider, VaToggleMapper thirdProvider) {
    // A null DataProvider raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideOrderCalculateRepository(provider, secondProvider, thirdProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
