/*
 * Builds a new ServiceGateway on every get() around the PdpaApi read from its provider, caching
 * nothing.
 */
package app.basket.injection;

import app.garribex.api.PdpaApi;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceGatewayFactory implements Factory<ServiceGateway> {
  private final Provider<PdpaApi> provider;

  public ServiceGatewayFactory(Provider<PdpaApi> provider) {
    this.provider = provider;
  }

  @Override
  public ServiceGateway get() {
    // The API is resolved on each call, so any sharing of it depends on how the provider was
    // built.
    return new ServiceGateway(provider.get());
  }

  public static ServiceGatewayFactory create(Provider<PdpaApi> provider) {
    return new ServiceGatewayFactory(provider);
  }
}
