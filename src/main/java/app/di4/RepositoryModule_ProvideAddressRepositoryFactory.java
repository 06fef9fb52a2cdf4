/*
 * Supplies a FlowFactory by calling RepositoryModule.provideAddressRepository with a
 * RequestGateway from its Provider. get delegates to the static provide, which throws on a null
 * result.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.factory.FlowFactory;
import app.request.gateway.RequestGateway;

public final class RepositoryModule_ProvideAddressRepositoryFactory implements Factory<FlowFactory> {
  private final RepositoryModule module;

  private final Provider<RequestGateway> provider;

  public RepositoryModule_ProvideAddressRepositoryFactory(RepositoryModule module, Provider<RequestGateway> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public FlowFactory get() {
    return provide(module, provider.get());
  }

  /**
   * Only stores its arguments. The RequestGateway is not looked up until get runs, and each such
   * call asks the module again.
   */
  public static RepositoryModule_ProvideAddressRepositoryFactory create(RepositoryModule module,
      Provider<RequestGateway> provider) {
    return new RepositoryModule_ProvideAddressRepositoryFactory(module, provider);
  }

  public static FlowFactory provide(RepositoryModule instance, RequestGateway provider) {
    return Preconditions.checkNotNull(instance.provideAddressRepository(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
