/*
 * Creates a DeliveryPointRepository by feeding five dependencies into
 * ProfileModule.provideDeliveryPointRepository: an AddressGateway, a DeliveryPointTracker, an
 * OrderModelMapper, an OrderEntityMapper and a DeliveryPointStore. Providers are stored at
 * construction and resolved only in get, which hands the values to the static proxy. The proxy's
 * null check means a repository returned by get is never null.
 */
package modules;

import address.gateway.AddressGateway;
import app.common.prefs.DeliveryPointStore;
import app.deliverypoint3.DeliveryPointRepository;
import app.order.DeliveryPointTracker;
import mapper.order.OrderModelMapper;
import th.co.selrira.common.mapper.OrderEntityMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideDeliveryPointRepositoryFactory implements Factory<DeliveryPointRepository> {
  private final ProfileModule module;

  private final Provider<AddressGateway> addressGatewayProvider;

  private final Provider<DeliveryPointTracker> deliveryPointTrackerProvider;

  private final Provider<OrderModelMapper> orderModelMapperProvider;

  private final Provider<OrderEntityMapper> orderEntityMapperProvider;

  private final Provider<DeliveryPointStore> deliveryPointStoreProvider;

  /**
   * The same five-provider order is used in create and get; the five types differ, so a swapped
   * argument fails to compile rather than passing a wrong value.
   */
  public ProvideDeliveryPointRepositoryFactory(ProfileModule module, Provider<AddressGateway> addressGatewayProvider,
      Provider<DeliveryPointTracker> deliveryPointTrackerProvider,
      Provider<OrderModelMapper> orderModelMapperProvider,
      Provider<OrderEntityMapper> orderEntityMapperProvider,
      Provider<DeliveryPointStore> deliveryPointStoreProvider) {
    this.module = module;
    this.addressGatewayProvider = addressGatewayProvider;
    this.deliveryPointTrackerProvider = deliveryPointTrackerProvider;
    this.orderModelMapperProvider = orderModelMapperProvider;
    this.orderEntityMapperProvider = orderEntityMapperProvider;
    this.deliveryPointStoreProvider = deliveryPointStoreProvider;
  }

  @Override
  public DeliveryPointRepository get() {
    // Resolves the providers left to right, address gateway first and delivery point store last;
    // an exception from any provider ends the call before the module is invoked, and the later
    // providers are not called.
    return proxyProvideDeliveryPointRepository(module, addressGatewayProvider.get(), deliveryPointTrackerProvider.get(), orderModelMapperProvider.get(), orderEntityMapperProvider.get(), deliveryPointStoreProvider.get());
  }

  public static ProvideDeliveryPointRepositoryFactory create(ProfileModule module,
      Provider<AddressGateway> addressGatewayProvider,
      Provider<DeliveryPointTracker> deliveryPointTrackerProvider,
      Provider<OrderModelMapper> orderModelMapperProvider,
      Provider<OrderEntityMapper> orderEntityMapperProvider,
      Provider<DeliveryPointStore> deliveryPointStoreProvider) {
    return new ProvideDeliveryPointRepositoryFactory(module, addressGatewayProvider, deliveryPointTrackerProvider, orderModelMapperProvider, orderEntityMapperProvider, deliveryPointStoreProvider);
  }

  /**
   * Static entry point for callers that already hold the five values; it adds only the null check
   * on the module's result.
   */
  public static DeliveryPointRepository proxyProvideDeliveryPointRepository(ProfileModule instance,
      AddressGateway addressGateway, DeliveryPointTracker deliveryPointTracker,
      OrderModelMapper orderModelMapper, OrderEntityMapper orderEntityMapper,
      DeliveryPointStore deliveryPointStore) {
    return Preconditions.checkNotNull(instance.provideDeliveryPointRepository(addressGateway, deliveryPointTracker, orderModelMapper, orderEntityMapper, deliveryPointStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
