/*
 * Builds a RetryRepository from a RetryApi provider; each get asks the provider for the API and
 * returns a new repository around it.
 */
package factory.single;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.api6.RetryApi;

public final class SingleArgFactory implements Factory<RetryRepository> {
  private final Provider<RetryApi> provider;

  public SingleArgFactory(Provider<RetryApi> provider) {
    this.provider = provider;
  }

  public static SingleArgFactory create(Provider<RetryApi> provider) {
    return new SingleArgFactory(provider);
  }

  @Override
  public RetryRepository get() {
    return new RetryRepository(provider.get());
  }
}
