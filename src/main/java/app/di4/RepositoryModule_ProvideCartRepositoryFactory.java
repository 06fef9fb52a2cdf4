/*
 * Supplies a TermAndConditionApi by calling RepositoryModule.provideCartRepository with four
 * dependencies: a ResourceLoader, a DataMapper, AppPreferences and a ModelMapper. get resolves
 * them from four Providers in that fixed order and hands them to the static provide, which throws
 * if the module returns null. The constructor and create take the Providers in the same order.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.basket.factory.ModelMapper;
import app.common.prefs.AppPreferences;
import app.di.factory.DataMapper;
import app.resource.ResourceLoader;
import app.terms.api.TermAndConditionApi;

public final class RepositoryModule_ProvideCartRepositoryFactory implements Factory<TermAndConditionApi> {
  private final RepositoryModule module;

  private final Provider<ResourceLoader> provider;

  private final Provider<DataMapper> secondProvider;

  private final Provider<AppPreferences> thirdProvider;

  /**
   * Each of the four slots has a distinct type, so passing Providers in the wrong order fails to
   * compile rather than mixing values.
   */
  private final Provider<ModelMapper> fourthProvider;

  public RepositoryModule_ProvideCartRepositoryFactory(RepositoryModule module, Provider<ResourceLoader> provider,
      Provider<DataMapper> secondProvider, Provider<AppPreferences> thirdProvider,
      Provider<ModelMapper> fourthProvider) {
    this.module = module;
    this.provider = provider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  @Override
  public TermAndConditionApi get() {
    // All four lookups finish before the module runs. An exception from any Provider ends the call
    // with no TermAndConditionApi produced.
    return provide(module, provider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }

  public static RepositoryModule_ProvideCartRepositoryFactory create(RepositoryModule module,
      Provider<ResourceLoader> provider, Provider<DataMapper> secondProvider,
      Provider<AppPreferences> thirdProvider, Provider<ModelMapper> fourthProvider) {
    return new RepositoryModule_ProvideCartRepositoryFactory(module, provider, secondProvider, thirdProvider, fourthProvider);
  }

  public static TermAndConditionApi provide(RepositoryModule instance, ResourceLoader provider,
      DataMapper secondProvider, AppPreferences thirdProvider, ModelMapper fourthProvider) {
    return Preconditions.checkNotNull(instance.provideCartRepository(provider, secondProvider, thirdProvider, fourthProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
