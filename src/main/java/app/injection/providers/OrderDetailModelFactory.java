/*
 * Dagger factory that builds a BasketMartViewModel from nine injected providers. The constructor
 * or create() stores the providers once. Each get() then asks every provider for a value and
 * passes the results, in a fixed order, to a new BasketMartViewModel. Nothing is cached here, so
 * each get() call yields a distinct view model.
 */
package app.injection.providers;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.basket.controller.BasketOrderingViewModel;
import app.basket.mapper.BasketMapper;
import app.basket.mapper.BasketMapper2;
import app.deliverypoint2.DeliveryPointViewModel;
import app.delivery.point.DeliveryPointMapper;
import app.di.providers2.PaymentMethodViewModel;
import app.mapper8.DisplayMapper;
import app.promotion4.PromotionCodeViewModel;
import th.co.selrira.common.errors.ErrorMessageMapper;

public final class OrderDetailModelFactory implements Factory<BasketMartViewModel> {
  /**
   * Field names do not follow the types they supply: clockProvider supplies the
   * PromotionCodeViewModel and networkProvider the BasketMapper. Match on the type parameter when
   * wiring or reordering.
   */
  private final Provider<BasketOrderingViewModel> orderProvider;
  private final Provider<DeliveryPointViewModel> detailProvider;
  private final Provider<PaymentMethodViewModel> sessionProvider;
  private final Provider<PromotionCodeViewModel> clockProvider;
  private final Provider<BasketMapper> networkProvider;
  private final Provider<DeliveryPointMapper> accountProvider;
  private final Provider<DisplayMapper> settingsProvider;
  private final Provider<BasketMapper2> resourceProvider;
  private final Provider<ErrorMessageMapper> errorHandlerProvider;

  public OrderDetailModelFactory(Provider<BasketOrderingViewModel> orderProvider, Provider<DeliveryPointViewModel> detailProvider, Provider<PaymentMethodViewModel> sessionProvider, Provider<PromotionCodeViewModel> clockProvider, Provider<BasketMapper> networkProvider, Provider<DeliveryPointMapper> accountProvider, Provider<DisplayMapper> settingsProvider, Provider<BasketMapper2> resourceProvider, Provider<ErrorMessageMapper> errorHandlerProvider) {
    this.orderProvider = orderProvider;
    this.detailProvider = detailProvider;
    this.sessionProvider = sessionProvider;
    this.clockProvider = clockProvider;
    this.networkProvider = networkProvider;
    this.accountProvider = accountProvider;
    this.settingsProvider = settingsProvider;
    this.resourceProvider = resourceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Static counterpart of the constructor used when wiring the graph; it adds no checks, so a null
   * provider surfaces only when get() is called.
   */
  public static OrderDetailModelFactory create(Provider<BasketOrderingViewModel> orderProvider, Provider<DeliveryPointViewModel> detailProvider, Provider<PaymentMethodViewModel> sessionProvider, Provider<PromotionCodeViewModel> clockProvider, Provider<BasketMapper> networkProvider, Provider<DeliveryPointMapper> accountProvider, Provider<DisplayMapper> settingsProvider, Provider<BasketMapper2> resourceProvider, Provider<ErrorMessageMapper> errorHandlerProvider) {
    return new OrderDetailModelFactory(orderProvider, detailProvider, sessionProvider, clockProvider, networkProvider, accountProvider, settingsProvider, resourceProvider, errorHandlerProvider);
  }

  @Override
  public BasketMartViewModel get() {
    // Arguments are positional, so their order here must match the BasketMartViewModel
    // constructor; orderProvider is read for both the first and the ninth argument, so that
    // provider is asked twice per build.
    return new BasketMartViewModel(
            orderProvider.get(),
            detailProvider.get(),
            sessionProvider.get(),
            clockProvider.get(),
            networkProvider.get(),
            accountProvider.get(),
            settingsProvider.get(),
            resourceProvider.get(),
            orderProvider.get(),
            errorHandlerProvider.get());
  }
}
