package app.di.factories;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Unscoped: every get builds a new PaymentMethodViewModel, reading the payment controller,
 * display mapper and error mapper from their providers at that call.
 */
public final class ManagerFactory implements Factory<PaymentMethodViewModel> {
  private final Provider<app.di.providers2.PaymentMethodViewModel> apiProvider;

  private final Provider<app.mapper8.DisplayMapper> storeProvider;

  private final Provider<th.co.selrira.common.errors.ErrorMessageMapper> errorProvider;

  public ManagerFactory(Provider<app.di.providers2.PaymentMethodViewModel> apiProvider,
      Provider<app.mapper8.DisplayMapper> storeProvider,
      Provider<th.co.selrira.common.errors.ErrorMessageMapper> errorProvider) {
    this.apiProvider = apiProvider;
    this.storeProvider = storeProvider;
    this.errorProvider = errorProvider;
  }

  @Override
  public PaymentMethodViewModel get() {
    // Arguments must stay in the constructor's order: controller, display mapper, error mapper.
    return new PaymentMethodViewModel(apiProvider.get(), storeProvider.get(), errorProvider.get());
  }

  /**
   * Only wraps the providers. None of them is read until get.
   */
  public static ManagerFactory create(
      Provider<app.di.providers2.PaymentMethodViewModel> apiProvider,
      Provider<app.mapper8.DisplayMapper> storeProvider,
      Provider<th.co.selrira.common.errors.ErrorMessageMapper> errorProvider) {
    return new ManagerFactory(apiProvider, storeProvider, errorProvider);
  }
}
