/*
 * Supplies an OtpService by calling RepositoryModule.provideOrderRepository with an
 * OrderingGateway, a MenuResponseMapper and an OrderMapper. get resolves them from their Providers
 * in that order and hands them to the static provide, which rejects a null result.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.landing.mapper.MenuResponseMapper;
import app.landing.mapper.OrderMapper;
import app.ordering2.OrderingGateway;
import network.api.OtpService;

public final class RepositoryModule_ProvideOrderRepositoryFactory implements Factory<OtpService> {
  private final RepositoryModule module;

  /**
   * Resolved first on each get, before either mapper.
   */
  private final Provider<OrderingGateway> provider;

  private final Provider<MenuResponseMapper> secondProvider;

  private final Provider<OrderMapper> thirdProvider;

  public RepositoryModule_ProvideOrderRepositoryFactory(RepositoryModule module, Provider<OrderingGateway> provider,
      Provider<MenuResponseMapper> secondProvider, Provider<OrderMapper> thirdProvider) {
    this.module = module;
    this.provider = provider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public OtpService get() {
    return provide(module, provider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static RepositoryModule_ProvideOrderRepositoryFactory create(RepositoryModule module,
      Provider<OrderingGateway> provider, Provider<MenuResponseMapper> secondProvider,
      Provider<OrderMapper> thirdProvider) {
    // Stores the three Providers without resolving them; the first lookup happens only when get is
    // called.
    return new RepositoryModule_ProvideOrderRepositoryFactory(module, provider, secondProvider, thirdProvider);
  }

  public static OtpService provide(RepositoryModule instance, OrderingGateway provider,
      MenuResponseMapper secondProvider, OrderMapper thirdProvider) {
    // The arguments follow the module signature order: gateway, menu response mapper, order
    // mapper. A null result throws with this message.
    return Preconditions.checkNotNull(instance.provideOrderRepository(provider, secondProvider, thirdProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
