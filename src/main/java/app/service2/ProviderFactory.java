package app.service2;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.api3.CybeZaApi;

public final class ProviderFactory implements Factory<ServiceGateway> {
  private final Provider<CybeZaApi> provider;

  public ProviderFactory(Provider<CybeZaApi> provider) {
    this.provider = provider;
  }

  public static ProviderFactory create(Provider<CybeZaApi> provider) {
    return new ProviderFactory(provider);
  }

  /**
   * Resolves the api provider again on each call and wraps it in a new gateway; no instance is
   * kept here.
   */
  @Override
  public ServiceGateway get() {
    return new ServiceGateway(provider.get());
  }
}
