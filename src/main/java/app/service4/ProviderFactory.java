/*
 * Creates a new ServiceGateway on each get(), passing it the PaymentMethodApi the wrapped provider
 * returns at that moment; create() is a static alternative to the constructor.
 */
package app.service4;

import dagger.internal.Factory;

import app.payment5.PaymentMethodApi;

import javax.inject.Provider;

public final class ProviderFactory implements Factory<ServiceGateway> {
  private final Provider<PaymentMethodApi> provider;

  public ProviderFactory(Provider<PaymentMethodApi> provider) {
    this.provider = provider;
  }

  public static ProviderFactory create(Provider<PaymentMethodApi> provider) {
    return new ProviderFactory(provider);
  }

  @Override
  public ServiceGateway get() {
    return new ServiceGateway(provider.get());
  }
}
