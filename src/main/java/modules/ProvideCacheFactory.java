/*
 * Supplies an OrderMenuState from ProfileModule.provideCache, which takes no inputs; get calls the
 * module each time and keeps nothing.
 */
package modules;

import app.order.OrderMenuState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideCacheFactory implements Factory<OrderMenuState> {
  private final ProfileModule module;

  public ProvideCacheFactory(ProfileModule module) {
    this.module = module;
  }

  @Override
  public OrderMenuState get() {
    return proxyProvideCache(module);
  }

  public static ProvideCacheFactory create(ProfileModule module) {
    return new ProvideCacheFactory(module);
  }

  /**
   * A null result from provideCache throws NullPointerException instead of being returned.
   */
  public static OrderMenuState proxyProvideCache(ProfileModule instance) {
    return Preconditions.checkNotNull(instance.provideCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
