/*
 * Supplies TippingViewModel to injection. Each get creates a fresh instance, reading the use case,
 * the confirm display mapper and the error mapper from their providers at that call, so any reuse
 * comes from those providers.
 */
package app.di.factories;

import app.rating.TippingConfirmDisplayMapper;
import app.tipping.TippingUseCase;
import th.co.selrira.common.errors.ErrorMessageMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelFactory implements Factory<TippingViewModel> {
  private final Provider<TippingUseCase> serviceProvider;

  private final Provider<TippingConfirmDisplayMapper> storeProvider;

  private final Provider<ErrorMessageMapper> errorProvider;

  public ViewModelFactory(Provider<TippingUseCase> serviceProvider,
      Provider<TippingConfirmDisplayMapper> storeProvider,
      Provider<ErrorMessageMapper> errorProvider) {
    this.serviceProvider = serviceProvider;
    this.storeProvider = storeProvider;
    this.errorProvider = errorProvider;
  }

  @Override
  public TippingViewModel get() {
    // Argument order must match the TippingViewModel constructor: use case, display mapper, error
    // mapper.
    return new TippingViewModel(serviceProvider.get(), storeProvider.get(), errorProvider.get());
  }

  public static ViewModelFactory create(
      Provider<TippingUseCase> serviceProvider,
      Provider<TippingConfirmDisplayMapper> storeProvider,
      Provider<ErrorMessageMapper> errorProvider) {
    return new ViewModelFactory(serviceProvider, storeProvider, errorProvider);
  }
}
