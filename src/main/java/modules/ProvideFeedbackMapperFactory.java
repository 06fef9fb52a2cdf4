/*
 * Supplies a CacheStatus made by ProfileModule.provideFeedbackMapper from a ServiceEntityHolder;
 * get resolves the holder from its provider each time and passes it through the static proxy.
 */
package modules;

import app.customer3.CacheStatus;
import app.order.ServiceEntityHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideFeedbackMapperFactory implements Factory<CacheStatus> {
  private final ProfileModule module;

  private final Provider<ServiceEntityHolder> serviceEntityHolderProvider;

  public ProvideFeedbackMapperFactory(ProfileModule module,
      Provider<ServiceEntityHolder> serviceEntityHolderProvider) {
    this.module = module;
    this.serviceEntityHolderProvider = serviceEntityHolderProvider;
  }

  @Override
  public CacheStatus get() {
    return proxyProvideFeedbackMapper(module, serviceEntityHolderProvider.get());
  }

  public static ProvideFeedbackMapperFactory create(ProfileModule module,
      Provider<ServiceEntityHolder> serviceEntityHolderProvider) {
    return new ProvideFeedbackMapperFactory(module, serviceEntityHolderProvider);
  }

  /**
   * The module is called with exactly the holder given; a null CacheStatus result is turned into a
   * NullPointerException carrying the message, so callers never see null.
   */
  public static CacheStatus proxyProvideFeedbackMapper(ProfileModule instance,
      ServiceEntityHolder serviceEntityHolder) {
    return Preconditions.checkNotNull(instance.provideFeedbackMapper(serviceEntityHolder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
