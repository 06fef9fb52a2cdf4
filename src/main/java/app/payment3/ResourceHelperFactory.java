/*
 * Supplies PaymentMethodMapper to injection, creating a new one on every get from the Resources
 * its provider returns at that call. create only wraps the provider.
 */
package app.payment3;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceHelperFactory implements Factory<PaymentMethodMapper> {
  private final Provider<Resources> resourcesProvider;

  public ResourceHelperFactory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public PaymentMethodMapper get() {
    return new PaymentMethodMapper(resourcesProvider.get());
  }

  public static ResourceHelperFactory create(Provider<Resources> resourcesProvider) {
    return new ResourceHelperFactory(resourcesProvider);
  }
}
