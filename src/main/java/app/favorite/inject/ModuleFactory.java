/*
 * Supplies a DeliveryPointRepository by resolving five providers and handing their values, with
 * the FavoriteModule, to provideDeliveryPointService. Each get() reads every provider again and
 * caches nothing; FavoriteComponent wraps this factory in SingleCheck to keep one repository. The
 * static provideValue lets a caller pass ready values without providers.
 */
package app.favorite.inject;

import address.gateway.AddressGateway;

import app.common.prefs.DeliveryPointStore;
import app.deliverypoint3.DeliveryPointRepository;
import app.order.DeliveryPointTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mapper.order.OrderModelMapper;

import th.co.selrira.common.mapper.OrderEntityMapper;

public final class ModuleFactory implements Factory<DeliveryPointRepository> {
  private final FavoriteModule module;

  private final Provider<AddressGateway> provider;

  private final Provider<DeliveryPointTracker> provider2;

  private final Provider<OrderModelMapper> provider3;

  private final Provider<OrderEntityMapper> provider4;

  private final Provider<DeliveryPointStore> provider5;

  public ModuleFactory(
      FavoriteModule module,
      Provider<AddressGateway> provider,
      Provider<DeliveryPointTracker> provider2,
      Provider<OrderModelMapper> provider3,
      Provider<OrderEntityMapper> provider4,
      Provider<DeliveryPointStore> provider5) {
    this.module = module;
    this.provider = provider;
    this.provider2 = provider2;
    this.provider3 = provider3;
    this.provider4 = provider4;
    this.provider5 = provider5;
  }

  public static ModuleFactory create(
      FavoriteModule module,
      Provider<AddressGateway> provider,
      Provider<DeliveryPointTracker> provider2,
      Provider<OrderModelMapper> provider3,
      Provider<OrderEntityMapper> provider4,
      Provider<DeliveryPointStore> provider5) {
    return new ModuleFactory(module, provider, provider2, provider3, provider4, provider5);
  }

  /**
   * The module method receives the five values in exactly this order. A null return throws
   * NullPointerException with the message shown, so no caller ever receives null.
   */
  public static DeliveryPointRepository provideValue(
      FavoriteModule instance,
      AddressGateway savedAddressApiWrapper,
      DeliveryPointTracker favoriteShopMapper2,
      OrderModelMapper orderListRepositoryImpl,
      OrderEntityMapper favoriteRepositoryImpl,
      DeliveryPointStore favoriteShopTracker) {
    DeliveryPointRepository ret =
        Preconditions.checkNotNull(
            instance.provideDeliveryPointService(
                savedAddressApiWrapper,
                favoriteShopMapper2,
                orderListRepositoryImpl,
                favoriteRepositoryImpl,
                favoriteShopTracker),
            "Cannot return null from a non-@Nullable @Provides method");
    return ret;
  }

  @Override
  public DeliveryPointRepository get() {
    // Providers are read left to right, so an exception from one stops the later ones from
    // running.
    return provideValue(
        module, provider.get(), provider2.get(), provider3.get(), provider4.get(), provider5.get());
  }
}
