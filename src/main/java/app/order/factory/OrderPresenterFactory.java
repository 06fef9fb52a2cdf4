/*
 * Builds a HotelSearchViewModel from four injected providers. The factory keeps only the providers
 * and calls each one's get() when its own get() runs, not at construction. create() is the static
 * entry point and only wraps the constructor.
 */
package app.order.factory;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.deliverypoint2.DeliveryPointViewModel;
import app.search3.SearchViewModel;
import app.search.mapper.OtaSearchResultMapper;
import th.co.selrira.common.errors.ErrorMessageMapper;

public final class OrderPresenterFactory implements Factory<HotelSearchViewModel> {
  private final Provider<SearchViewModel> presenterProvider;

  private final Provider<OtaSearchResultMapper> orderProvider;

  private final Provider<DeliveryPointViewModel> clockProvider;

  private final Provider<ErrorMessageMapper> errorHandlerProvider;

  public OrderPresenterFactory(Provider<SearchViewModel> presenterProvider,
      Provider<OtaSearchResultMapper> orderProvider,
      Provider<DeliveryPointViewModel> clockProvider,
      Provider<ErrorMessageMapper> errorHandlerProvider) {
    this.presenterProvider = presenterProvider;
    this.orderProvider = orderProvider;
    this.clockProvider = clockProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public HotelSearchViewModel get() {
    // The constructor receives the SearchViewModel, OtaSearchResultMapper, DeliveryPointViewModel
    // and ErrorMessageMapper in that order. Each provider is asked for a value on every call, so
    // whether two view models share an instance depends on how each provider is scoped.
    return new HotelSearchViewModel(presenterProvider.get(), orderProvider.get(), clockProvider.get(), errorHandlerProvider.get());
  }

  public static OrderPresenterFactory create(Provider<SearchViewModel> presenterProvider,
      Provider<OtaSearchResultMapper> orderProvider,
      Provider<DeliveryPointViewModel> clockProvider,
      Provider<ErrorMessageMapper> errorHandlerProvider) {
    return new OrderPresenterFactory(presenterProvider, orderProvider, clockProvider, errorHandlerProvider);
  }
}
