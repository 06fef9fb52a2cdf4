/*
 * Dagger factory for OrderDataSource. Each get call asks the provider for a NotificationApi and
 * constructs a new data source around it, and create is a static wrapper around the constructor.
 */
package app.factories.injected;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.notification.api2.NotificationApi;

public final class ProvidedFactory implements Factory<OrderDataSource> {
  private final Provider<NotificationApi> provider;

  public ProvidedFactory(Provider<NotificationApi> provider) {
    this.provider = provider;
  }

  @Override
  public OrderDataSource get() {
    return new OrderDataSource(provider.get());
  }

  public static ProvidedFactory create(Provider<NotificationApi> provider) {
    return new ProvidedFactory(provider);
  }
}
