/*
 * Builds an ErrorMessageMapper for Dagger from the Android Resources supplied by the injected
 * provider. Each get call asks the provider for Resources and returns a new mapper. create is a
 * static wrapper around the constructor.
 */
package app.errors.factories;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

import th.co.selrira.common.errors.ErrorMessageMapper;

public final class ResourceErrorFactory implements Factory<ErrorMessageMapper> {
  private final Provider<Resources> resourcesProvider;

  public ResourceErrorFactory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ErrorMessageMapper get() {
    return new ErrorMessageMapper(resourcesProvider.get());
  }

  public static ResourceErrorFactory create(Provider<Resources> resourcesProvider) {
    return new ResourceErrorFactory(resourcesProvider);
  }
}
