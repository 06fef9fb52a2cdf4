/*
 * Dagger factory that builds a new ServiceGateway on every get call. Each gateway receives a
 * FavoriteShopApi taken from the wrapped provider at that moment.
 */
package app.service2;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.api3.FavoriteShopApi;

public final class ProviderFactory implements Factory<ServiceGateway> {
  private final Provider<FavoriteShopApi> provider;

  public ProviderFactory(Provider<FavoriteShopApi> provider) {
    this.provider = provider;
  }

  public static ProviderFactory create(Provider<FavoriteShopApi> provider) {
    return new ProviderFactory(provider);
  }

  @Override
  public ServiceGateway get() {
    return new ServiceGateway(provider.get());
  }
}
