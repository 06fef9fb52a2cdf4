/*
 * Turns LandingModule.provideDeliveryPointRepository into a Factory so the graph can build a
 * DeliveryPointRepository lazily. The factory keeps the module and one provider per module
 * argument. get() resolves all five providers, and the static helper forwards them to the module
 * and rejects a null result. Nothing is cached, so each get() asks every provider again and calls
 * the module once.
 */
package th.co.selrira.features.landing.di;

import app.order.DeliveryPointTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import th.co.selrira.common.mapper.OrderEntityMapper;

import address.gateway.AddressGateway;

import app.deliverypoint3.DeliveryPointRepository;

import app.common.prefs.DeliveryPointStore;

import mapper.order.OrderModelMapper;

public final class LandingModule_ProvideDeliveryPointRepositoryFactory implements Factory<DeliveryPointRepository> {
  private final LandingModule module;

  /**
   * Each provider field is named after the module parameter it feeds (api, cache, mapper and so
   * on), which is why the field names differ from the provided types.
   */
  private final Provider<AddressGateway> apiProvider;

  private final Provider<DeliveryPointTracker> cacheProvider;

  private final Provider<OrderModelMapper> mapperProvider;

  private final Provider<OrderEntityMapper> customerDeliveryPointMapperProvider;

  private final Provider<DeliveryPointStore> deliveryPointSharedPreferenceProvider;

  public LandingModule_ProvideDeliveryPointRepositoryFactory(LandingModule module,
      Provider<AddressGateway> apiProvider, Provider<DeliveryPointTracker> cacheProvider,
      Provider<OrderModelMapper> mapperProvider,
      Provider<OrderEntityMapper> customerDeliveryPointMapperProvider,
      Provider<DeliveryPointStore> deliveryPointSharedPreferenceProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
    this.mapperProvider = mapperProvider;
    this.customerDeliveryPointMapperProvider = customerDeliveryPointMapperProvider;
    this.deliveryPointSharedPreferenceProvider = deliveryPointSharedPreferenceProvider;
  }

  @Override
  public DeliveryPointRepository get() {
    // The five providers are resolved left to right in the module's parameter order. Adding a
    // parameter to the module needs a matching field, constructor argument and get() call here.
    return provideDeliveryPointRepository(module, apiProvider.get(), cacheProvider.get(), mapperProvider.get(), customerDeliveryPointMapperProvider.get(), deliveryPointSharedPreferenceProvider.get());
  }

  public static LandingModule_ProvideDeliveryPointRepositoryFactory create(LandingModule module,
      Provider<AddressGateway> apiProvider, Provider<DeliveryPointTracker> cacheProvider,
      Provider<OrderModelMapper> mapperProvider,
      Provider<OrderEntityMapper> customerDeliveryPointMapperProvider,
      Provider<DeliveryPointStore> deliveryPointSharedPreferenceProvider) {
    // create and the constructor take the same arguments in the same order, so either can be used
    // to build the factory.
    return new LandingModule_ProvideDeliveryPointRepositoryFactory(module, apiProvider, cacheProvider, mapperProvider, customerDeliveryPointMapperProvider, deliveryPointSharedPreferenceProvider);
  }

  public static DeliveryPointRepository provideDeliveryPointRepository(LandingModule module,
      AddressGateway api, DeliveryPointTracker cache, OrderModelMapper mapper,
      OrderEntityMapper customerDeliveryPointMapper, DeliveryPointStore deliveryPointSharedPreference) {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this message
    // instead of handing null to the graph.
    return Preconditions.checkNotNull(module.provideDeliveryPointRepository(api, cache, mapper, customerDeliveryPointMapper, deliveryPointSharedPreference), "Cannot return null from a non-@Nullable @Provides method");
  }
}
