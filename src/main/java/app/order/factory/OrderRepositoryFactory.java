/*
 * Builds a SearchMartViewModel from four injected providers. The factory stores the providers and
 * asks them for values only when get() runs, so it builds nothing until a value is requested.
 * create() is the static entry point and wraps the public constructor.
 */
package app.order.factory;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.deliverypoint2.DeliveryPointViewModel;
import app.search3.SearchViewModel;
import app.search.mapper.SearchResponseMapper;
import th.co.selrira.common.errors.ErrorMessageMapper;

public final class OrderRepositoryFactory implements Factory<SearchMartViewModel> {
  private final Provider<SearchViewModel> presenterProvider;

  private final Provider<SearchResponseMapper> repositoryProvider;

  private final Provider<DeliveryPointViewModel> clockProvider;

  private final Provider<ErrorMessageMapper> errorHandlerProvider;

  public OrderRepositoryFactory(Provider<SearchViewModel> presenterProvider,
      Provider<SearchResponseMapper> repositoryProvider,
      Provider<DeliveryPointViewModel> clockProvider,
      Provider<ErrorMessageMapper> errorHandlerProvider) {
    this.presenterProvider = presenterProvider;
    this.repositoryProvider = repositoryProvider;
    this.clockProvider = clockProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SearchMartViewModel get() {
    // The order of the arguments follows the constructor's parameters: SearchViewModel,
    // SearchResponseMapper, DeliveryPointViewModel, then ErrorMessageMapper. Each provider is
    // queried again on every get(), so sharing between results depends on the providers' own
    // scoping.
    return new SearchMartViewModel(presenterProvider.get(), repositoryProvider.get(), clockProvider.get(), errorHandlerProvider.get());
  }

  public static OrderRepositoryFactory create(Provider<SearchViewModel> presenterProvider,
      Provider<SearchResponseMapper> repositoryProvider,
      Provider<DeliveryPointViewModel> clockProvider,
      Provider<ErrorMessageMapper> errorHandlerProvider) {
    return new OrderRepositoryFactory(presenterProvider, repositoryProvider, clockProvider, errorHandlerProvider);
  }
}
