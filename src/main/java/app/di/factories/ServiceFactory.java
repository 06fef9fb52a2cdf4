/*
 * Supplies TipDetailViewModel to injection, building a new one on every get from a TippingUseCase
 * and an ErrorMessageMapper fetched from their providers at that call.
 */
package app.di.factories;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.tipping.TippingUseCase;
import th.co.selrira.common.errors.ErrorMessageMapper;

public final class ServiceFactory implements Factory<TipDetailViewModel> {
  private final Provider<TippingUseCase> apiProvider;

  private final Provider<ErrorMessageMapper> errorProvider;

  public ServiceFactory(Provider<TippingUseCase> apiProvider,
      Provider<ErrorMessageMapper> errorProvider) {
    this.apiProvider = apiProvider;
    this.errorProvider = errorProvider;
  }

  @Override
  public TipDetailViewModel get() {
    return new TipDetailViewModel(apiProvider.get(), errorProvider.get());
  }

  /**
   * Only wraps the two providers; nothing is fetched until get is called.
   */
  public static ServiceFactory create(Provider<TippingUseCase> apiProvider,
      Provider<ErrorMessageMapper> errorProvider) {
    return new ServiceFactory(apiProvider, errorProvider);
  }
}
