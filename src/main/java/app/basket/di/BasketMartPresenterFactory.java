/*
 * Supplies a CustomerProfileRepository to Dagger, building a new one on each get() call from the
 * CustomTokenApi the stored provider returns.
 */
package app.basket.di;

import app.auth2.CustomTokenApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasketMartPresenterFactory implements Factory<CustomerProfileRepository> {
  private final Provider<CustomTokenApi> provider;

  public BasketMartPresenterFactory(Provider<CustomTokenApi> provider) {
    this.provider = provider;
  }

  /**
   * A static entry point that wraps the given provider; it fetches nothing until get() runs.
   */
  public static BasketMartPresenterFactory create(Provider<CustomTokenApi> provider) {
    return new BasketMartPresenterFactory(provider);
  }

  @Override
  public CustomerProfileRepository get() {
    // The provider is asked for a CustomTokenApi on every call, and each call returns a separate
    // repository.
    return new CustomerProfileRepository(provider.get());
  }
}
