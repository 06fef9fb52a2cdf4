/*
 * Builds the DeliveryPointRepository by resolving five providers and passing their values to
 * DeliveryPointModule.provideDeliveryPointRepository, which must not return null. BasketComponent2
 * wraps this factory in SingleCheck, so within that component the repository is built once.
 */
package app.basket.di2;

import address.gateway.AddressGateway;
import app.common.prefs.DeliveryPointStore;
import app.deliverypoint3.DeliveryPointRepository;
import app.order.DeliveryPointTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import mapper.order.OrderModelMapper;
import th.co.selrira.common.mapper.OrderEntityMapper;

import javax.inject.Provider;

public final class BasketInteractorFactory implements Factory<DeliveryPointRepository> {
  private final DeliveryPointModule module;

  private final Provider<AddressGateway> addressGatewayProvider;

  private final Provider<DeliveryPointTracker> trackerProvider;

  private final Provider<OrderModelMapper> orderModelMapperProvider;

  /**
   * Typed as OrderEntityMapper; BasketComponent2 fills this slot with NoArgMapperFactory.create().
   */
  private final Provider<OrderEntityMapper> mapperProvider;

  private final Provider<DeliveryPointStore> storeProvider;

  public BasketInteractorFactory(DeliveryPointModule module,
      Provider<AddressGateway> addressGatewayProvider, Provider<DeliveryPointTracker> trackerProvider,
      Provider<OrderModelMapper> orderModelMapperProvider, Provider<OrderEntityMapper> mapperProvider,
      Provider<DeliveryPointStore> storeProvider) {
    this.module = module;
    this.addressGatewayProvider = addressGatewayProvider;
    this.trackerProvider = trackerProvider;
    this.orderModelMapperProvider = orderModelMapperProvider;
    this.mapperProvider = mapperProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public DeliveryPointRepository get() {
    // Each call resolves every provider in parameter order and builds a new repository; any
    // caching comes from the caller.
    return provideInteractor(module, addressGatewayProvider.get(), trackerProvider.get(), orderModelMapperProvider.get(), mapperProvider.get(), storeProvider.get());
  }

  public static BasketInteractorFactory create(DeliveryPointModule module,
      Provider<AddressGateway> addressGatewayProvider, Provider<DeliveryPointTracker> trackerProvider,
      Provider<OrderModelMapper> orderModelMapperProvider, Provider<OrderEntityMapper> mapperProvider,
      Provider<DeliveryPointStore> storeProvider) {
    // Stores the providers without calling them, so nothing is resolved until get().
    return new BasketInteractorFactory(module, addressGatewayProvider, trackerProvider, orderModelMapperProvider, mapperProvider, storeProvider);
  }

  public static DeliveryPointRepository provideInteractor(DeliveryPointModule instance,
      AddressGateway addressGateway, DeliveryPointTracker tracker, OrderModelMapper orderModelMapper,
      OrderEntityMapper mapper, DeliveryPointStore store) {
    // The module's result is checked, and a null repository raises NullPointerException with the
    // given message.
    return Preconditions.checkNotNull(instance.provideDeliveryPointRepository(addressGateway, tracker, orderModelMapper, mapper, store),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
