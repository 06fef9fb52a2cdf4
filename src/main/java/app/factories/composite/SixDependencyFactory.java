/*
 * Dagger factory that builds the OrderViewModel declared in this package from six providers. One
 * of the six supplies a different OrderViewModel, the imported one from app.ordering.controller,
 * which is why the product type is written with its full name. The constructor and create only
 * store the providers. No dependency is resolved until get, and each get call resolves all six
 * again and constructs a fresh instance.
 */
package app.factories.composite;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.basket.controller.BasketOrderingViewModel;
import app.basket.mapper.BasketMapper;
import app.chat.notification.ChatNotificationManager;
import app.history.detail.HistoryDetailMapper;
import app.ordering.controller.OrderViewModel;

import th.co.selrira.common.errors.ErrorMessageMapper;

public final class SixDependencyFactory implements Factory<app.factories.composite.OrderViewModel> {
  private final Provider<OrderViewModel> sessionProvider;

  private final Provider<BasketOrderingViewModel> analyticsProvider;

  private final Provider<HistoryDetailMapper> martProvider;

  private final Provider<BasketMapper> errorReporterProvider;

  private final Provider<ChatNotificationManager> configProvider;

  private final Provider<ErrorMessageMapper> errorMapperProvider;

  public SixDependencyFactory(Provider<OrderViewModel> sessionProvider,
      Provider<BasketOrderingViewModel> analyticsProvider,
      Provider<HistoryDetailMapper> martProvider,
      Provider<BasketMapper> errorReporterProvider,
      Provider<ChatNotificationManager> configProvider,
      Provider<ErrorMessageMapper> errorMapperProvider) {
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.martProvider = martProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.configProvider = configProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  @Override
  public app.factories.composite.OrderViewModel get() {
    // The providers are resolved left to right and passed by position, so the order of this
    // argument list must match the product's constructor signature whatever the field names
    // suggest.
    return new app.factories.composite.OrderViewModel(sessionProvider.get(), analyticsProvider.get(), martProvider.get(), errorReporterProvider.get(), configProvider.get(), errorMapperProvider.get());
  }

  public static SixDependencyFactory create(Provider<OrderViewModel> sessionProvider,
      Provider<BasketOrderingViewModel> analyticsProvider,
      Provider<HistoryDetailMapper> martProvider,
      Provider<BasketMapper> errorReporterProvider,
      Provider<ChatNotificationManager> configProvider,
      Provider<ErrorMessageMapper> errorMapperProvider) {
    // Static entry point that mirrors the constructor with the same six providers in the same
    // order.
    return new SixDependencyFactory(sessionProvider, analyticsProvider, martProvider, errorReporterProvider, configProvider, errorMapperProvider);
  }
}
