/*
 * Builds a ListOrderMenuStore by asking ProfileModule.provideCacheMapper to combine an
 * OrderMenuState and a ShopEntityMapper. get pulls one value from each provider, the state first
 * and then the mapper, and passes both to the static proxy, which rejects a null result.
 */
package modules;

import app.basket.mapper.ShopEntityMapper;
import app.basket.order.ListOrderMenuStore;
import app.order.OrderMenuState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideCacheMapperFactory implements Factory<ListOrderMenuStore> {
  private final ProfileModule module;

  private final Provider<OrderMenuState> orderMenuStateProvider;

  private final Provider<ShopEntityMapper> shopEntityMapperProvider;

  public ProvideCacheMapperFactory(ProfileModule module, Provider<OrderMenuState> orderMenuStateProvider,
      Provider<ShopEntityMapper> shopEntityMapperProvider) {
    this.module = module;
    this.orderMenuStateProvider = orderMenuStateProvider;
    this.shopEntityMapperProvider = shopEntityMapperProvider;
  }

  @Override
  public ListOrderMenuStore get() {
    // Arguments are evaluated left to right, so the OrderMenuState provider is called before the
    // ShopEntityMapper provider; a provider that throws stops the call before the module runs.
    return proxyProvideCacheMapper(module, orderMenuStateProvider.get(), shopEntityMapperProvider.get());
  }

  public static ProvideCacheMapperFactory create(ProfileModule module,
      Provider<OrderMenuState> orderMenuStateProvider,
      Provider<ShopEntityMapper> shopEntityMapperProvider) {
    return new ProvideCacheMapperFactory(module, orderMenuStateProvider, shopEntityMapperProvider);
  }

  public static ListOrderMenuStore proxyProvideCacheMapper(ProfileModule instance,
      OrderMenuState orderMenuState, ShopEntityMapper shopEntityMapper) {
    return Preconditions.checkNotNull(instance.provideCacheMapper(orderMenuState, shopEntityMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
