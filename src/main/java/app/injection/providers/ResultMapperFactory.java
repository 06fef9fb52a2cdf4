/*
 * Dagger factory for OrderMenuViewModel. It keeps four providers, and on each get() it reads each
 * one once and passes the values in constructor order to a new view model, so no instance is
 * shared between calls.
 */
package app.injection.providers;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.basket.controller.BasketOrderingViewModel;
import app.basket.mapper.BasketMapper2;
import th.co.selrira.common.errors.ErrorMessageMapper;
import th.co.selrira.common.mapper.OrderMapper;

public final class ResultMapperFactory implements Factory<OrderMenuViewModel> {
  private final Provider<BasketOrderingViewModel> orderProvider;
  private final Provider<OrderMapper> mapperProvider;
  private final Provider<BasketMapper2> resourceProvider;
  private final Provider<ErrorMessageMapper> errorProvider;

  public ResultMapperFactory(Provider<BasketOrderingViewModel> orderProvider, Provider<OrderMapper> mapperProvider, Provider<BasketMapper2> resourceProvider, Provider<ErrorMessageMapper> errorProvider) {
    this.orderProvider = orderProvider;
    this.mapperProvider = mapperProvider;
    this.resourceProvider = resourceProvider;
    this.errorProvider = errorProvider;
  }

  /**
   * Static form of the constructor, performing no checks on the providers.
   */
  public static ResultMapperFactory create(Provider<BasketOrderingViewModel> orderProvider, Provider<OrderMapper> mapperProvider, Provider<BasketMapper2> resourceProvider, Provider<ErrorMessageMapper> errorProvider) {
    return new ResultMapperFactory(orderProvider, mapperProvider, resourceProvider, errorProvider);
  }

  @Override
  public OrderMenuViewModel get() {
    // Argument order must match the OrderMenuViewModel constructor; a provider that throws aborts
    // the build before the view model exists.
    return new OrderMenuViewModel(orderProvider.get(), mapperProvider.get(), resourceProvider.get(), errorProvider.get());
  }
}
