/*
 * Dagger factory that builds an OrderMapper from Android Resources. The provider is read on each
 * get call, so every call yields a new mapper holding the Resources supplied at that moment.
 */
package th.co.selrira.common.mapper;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourcesMapperFactory implements Factory<OrderMapper> {
  private final Provider<Resources> resourcesProvider;

  public ResourcesMapperFactory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static ResourcesMapperFactory create(Provider<Resources> resourcesProvider) {
    return new ResourcesMapperFactory(resourcesProvider);
  }

  @Override
  public OrderMapper get() {
    return new OrderMapper(resourcesProvider.get());
  }
}
