/*
 * Builds a fresh RatingFacade on each get(), passing it the OrderApi the injected provider returns
 * at that moment; the factory itself caches nothing.
 */
package app.rating5;

import app.order.api3.OrderApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderFactory implements Factory<RatingFacade> {
  private final Provider<OrderApi> provider;

  public ProviderFactory(Provider<OrderApi> provider) {
    this.provider = provider;
  }

  public static ProviderFactory create(Provider<OrderApi> provider) {
    return new ProviderFactory(provider);
  }

  @Override
  public RatingFacade get() {
    return new RatingFacade(provider.get());
  }
}
