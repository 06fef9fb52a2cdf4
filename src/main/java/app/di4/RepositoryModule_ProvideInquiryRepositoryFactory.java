/*
 * Supplies a SearchApi by calling RepositoryModule.provideInquiryRepository with an
 * OrderDataSource plus a RouteMapper, a DriverMapper and a VehicleMapper. get resolves the four
 * from their Providers in that order and forwards them to the static provide, which throws on a
 * null result. Nothing is cached, so each get builds through the module again.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.di.factories2.DriverMapper;
import app.di.factories2.RouteMapper;
import app.di.factories2.VehicleMapper;
import app.factories.injected.OrderDataSource;
import app.search.api.SearchApi;

public final class RepositoryModule_ProvideInquiryRepositoryFactory implements Factory<SearchApi> {
  private final RepositoryModule module;

  /**
   * Data source slot; the three fields after it hold the mappers in route, driver, vehicle order.
   */
  private final Provider<OrderDataSource> provider;

  private final Provider<RouteMapper> secondProvider;

  private final Provider<DriverMapper> thirdProvider;

  private final Provider<VehicleMapper> fourthProvider;

  public RepositoryModule_ProvideInquiryRepositoryFactory(RepositoryModule module, Provider<OrderDataSource> provider,
      Provider<RouteMapper> secondProvider, Provider<DriverMapper> thirdProvider,
      Provider<VehicleMapper> fourthProvider) {
    this.module = module;
    this.provider = provider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  @Override
  public SearchApi get() {
    return provide(module, provider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }

  public static RepositoryModule_ProvideInquiryRepositoryFactory create(RepositoryModule module,
      Provider<OrderDataSource> provider, Provider<RouteMapper> secondProvider,
      Provider<DriverMapper> thirdProvider, Provider<VehicleMapper> fourthProvider) {
    return new RepositoryModule_ProvideInquiryRepositoryFactory(module, provider, secondProvider, thirdProvider, fourthProvider);
  }

  public static SearchApi provide(RepositoryModule instance, OrderDataSource provider,
      RouteMapper secondProvider, DriverMapper thirdProvider, VehicleMapper fourthProvider) {
    // The module sees the four values in the order listed. For example, source s with mappers r, d
    // and v becomes provideInquiryRepository(s, r, d, v), and a null return throws with this
    // message.
    return Preconditions.checkNotNull(instance.provideInquiryRepository(provider, secondProvider, thirdProvider, fourthProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
