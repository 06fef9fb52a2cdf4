/*
 * Builds the ApiGateway that LandingModule.provideOrderingRepository returns from an
 * OrderApiFacade and nine mappers, as a Factory the object graph can call. Providers for all ten
 * dependencies are stored at construction and resolved only inside get(). The static
 * provideOrderingRepository hands them to the module in parameter order and throws if the module
 * returns null. Nothing is cached, so each get() resolves all ten providers anew and calls the
 * module again.
 */
package th.co.selrira.features.landing.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.mart.order.MartOrderDetailMapper;

import app.ordering.OrderingProcessEntityMapper;

import app.order.api.OrderApiFacade;

import javax.inject.Provider;

import app.consent.mapping.ConsentDetailMapper;
import app.consent.mapping.ConsentModelMapper;
import app.consent.mapping.ConsentResponseMapper;
import app.consent.mapping.ConsentItemMapper;
import app.consent.mapping.ConsentOrderMapper;

import app.order.repository.ApiGateway;

import app.consent.mapping.ConsentEntityMapper;

import taxinvoice.TaxInvoiceEntityMapper;

public final class LandingModule_ProvideOrderingRepositoryFactory implements Factory<ApiGateway> {
  private final LandingModule module;

  /**
   * Feeds the module's api argument; like the other fields, it is named after the parameter it
   * fills.
   */
  private final Provider<OrderApiFacade> apiProvider;

  private final Provider<OrderingProcessEntityMapper> orderProcessEntityMapperProvider;

  /**
   * From here on, field names follow the module's parameter names, not the provided types:
   * myOrderMapperProvider yields a ConsentItemMapper and myOrderDetailMapperProvider yields a
   * ConsentResponseMapper.
   */
  private final Provider<ConsentItemMapper> myOrderMapperProvider;

  private final Provider<ConsentResponseMapper> myOrderDetailMapperProvider;

  private final Provider<MartOrderDetailMapper> martMyOrderDetailMapperProvider;

  /**
   * Likewise, myOtaActivitiesEntityMapperProvider yields a ConsentOrderMapper and
   * expressActivitiesEntityMapperProvider yields a ConsentEntityMapper. Match these by position
   * when changing the module signature.
   */
  private final Provider<ConsentOrderMapper> myOtaActivitiesEntityMapperProvider;

  private final Provider<ConsentEntityMapper> expressActivitiesEntityMapperProvider;

  /**
   * The two reorder fields also differ from their types: martReorderEntityMapperProvider yields a
   * ConsentModelMapper and foodReorderEntityMapperProvider yields a ConsentDetailMapper.
   */
  private final Provider<ConsentModelMapper> martReorderEntityMapperProvider;

  private final Provider<ConsentDetailMapper> foodReorderEntityMapperProvider;

  private final Provider<TaxInvoiceEntityMapper> taxInvoiceEntityMapperProvider;

  /**
   * Only stores the providers. No dependency is resolved until get() runs, so creating the factory
   * builds none of the mappers.
   */
  public LandingModule_ProvideOrderingRepositoryFactory(LandingModule module,
      Provider<OrderApiFacade> apiProvider,
      Provider<OrderingProcessEntityMapper> orderProcessEntityMapperProvider,
      Provider<ConsentItemMapper> myOrderMapperProvider,
      Provider<ConsentResponseMapper> myOrderDetailMapperProvider,
      Provider<MartOrderDetailMapper> martMyOrderDetailMapperProvider,
      Provider<ConsentOrderMapper> myOtaActivitiesEntityMapperProvider,
      Provider<ConsentEntityMapper> expressActivitiesEntityMapperProvider,
      Provider<ConsentModelMapper> martReorderEntityMapperProvider,
      Provider<ConsentDetailMapper> foodReorderEntityMapperProvider,
      Provider<TaxInvoiceEntityMapper> taxInvoiceEntityMapperProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.orderProcessEntityMapperProvider = orderProcessEntityMapperProvider;
    this.myOrderMapperProvider = myOrderMapperProvider;
    this.myOrderDetailMapperProvider = myOrderDetailMapperProvider;
    this.martMyOrderDetailMapperProvider = martMyOrderDetailMapperProvider;
    this.myOtaActivitiesEntityMapperProvider = myOtaActivitiesEntityMapperProvider;
    this.expressActivitiesEntityMapperProvider = expressActivitiesEntityMapperProvider;
    this.martReorderEntityMapperProvider = martReorderEntityMapperProvider;
    this.foodReorderEntityMapperProvider = foodReorderEntityMapperProvider;
    this.taxInvoiceEntityMapperProvider = taxInvoiceEntityMapperProvider;
  }

  @Override
  public ApiGateway get() {
    // Arguments are evaluated left to right in the module's parameter order; if any provider
    // throws, the module method is never called.
    return provideOrderingRepository(module, apiProvider.get(), orderProcessEntityMapperProvider.get(), myOrderMapperProvider.get(), myOrderDetailMapperProvider.get(), martMyOrderDetailMapperProvider.get(), myOtaActivitiesEntityMapperProvider.get(), expressActivitiesEntityMapperProvider.get(), martReorderEntityMapperProvider.get(), foodReorderEntityMapperProvider.get(), taxInvoiceEntityMapperProvider.get());
  }

  public static LandingModule_ProvideOrderingRepositoryFactory create(LandingModule module,
      Provider<OrderApiFacade> apiProvider,
      Provider<OrderingProcessEntityMapper> orderProcessEntityMapperProvider,
      Provider<ConsentItemMapper> myOrderMapperProvider,
      Provider<ConsentResponseMapper> myOrderDetailMapperProvider,
      Provider<MartOrderDetailMapper> martMyOrderDetailMapperProvider,
      Provider<ConsentOrderMapper> myOtaActivitiesEntityMapperProvider,
      Provider<ConsentEntityMapper> expressActivitiesEntityMapperProvider,
      Provider<ConsentModelMapper> martReorderEntityMapperProvider,
      Provider<ConsentDetailMapper> foodReorderEntityMapperProvider,
      Provider<TaxInvoiceEntityMapper> taxInvoiceEntityMapperProvider) {
    // Same argument list and order as the constructor; both produce an equivalent factory.
    return new LandingModule_ProvideOrderingRepositoryFactory(module, apiProvider, orderProcessEntityMapperProvider, myOrderMapperProvider, myOrderDetailMapperProvider, martMyOrderDetailMapperProvider, myOtaActivitiesEntityMapperProvider, expressActivitiesEntityMapperProvider, martReorderEntityMapperProvider, foodReorderEntityMapperProvider, taxInvoiceEntityMapperProvider);
  }

  /**
   * Takes dependencies that are already resolved, so callers holding them can skip the providers;
   * it makes exactly one module call.
   */
  public static ApiGateway provideOrderingRepository(LandingModule module, OrderApiFacade api,
      OrderingProcessEntityMapper orderProcessEntityMapper, ConsentItemMapper myOrderMapper,
      ConsentResponseMapper myOrderDetailMapper,
      MartOrderDetailMapper martMyOrderDetailMapper,
      ConsentOrderMapper myOtaActivitiesEntityMapper,
      ConsentEntityMapper expressActivitiesEntityMapper,
      ConsentModelMapper martReorderEntityMapper, ConsentDetailMapper foodReorderEntityMapper,
      TaxInvoiceEntityMapper taxInvoiceEntityMapper) {
    // A null ApiGateway from the module makes checkNotNull throw a NullPointerException with this
    // message rather than returning null.
    return Preconditions.checkNotNull(module.provideOrderingRepository(api, orderProcessEntityMapper, myOrderMapper, myOrderDetailMapper, martMyOrderDetailMapper, myOtaActivitiesEntityMapper, expressActivitiesEntityMapper, martReorderEntityMapper, foodReorderEntityMapper, taxInvoiceEntityMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
