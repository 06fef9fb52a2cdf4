/*
 * Supplies TipPaymentViewModel to injection. Each get builds a new view model, pulling a
 * TippingUseCase, a TipOrderFactory and an ErrorMessageMapper from their providers at that moment,
 * so nothing is cached here.
 */
package app.di.factories;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.tipping.TippingUseCase;
import tipping.TipOrderFactory;
import th.co.selrira.common.errors.ErrorMessageMapper;

public final class RepositoryFactory implements Factory<TipPaymentViewModel> {
  private final Provider<TippingUseCase> apiProvider;

  private final Provider<TipOrderFactory> cacheProvider;

  private final Provider<ErrorMessageMapper> errorProvider;

  public RepositoryFactory(Provider<TippingUseCase> apiProvider,
      Provider<TipOrderFactory> cacheProvider, Provider<ErrorMessageMapper> errorProvider) {
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
    this.errorProvider = errorProvider;
  }

  @Override
  public TipPaymentViewModel get() {
    // Arguments follow the view model constructor's order: use case, order factory, error mapper.
    return new TipPaymentViewModel(apiProvider.get(), cacheProvider.get(), errorProvider.get());
  }

  public static RepositoryFactory create(Provider<TippingUseCase> apiProvider,
      Provider<TipOrderFactory> cacheProvider, Provider<ErrorMessageMapper> errorProvider) {
    return new RepositoryFactory(apiProvider, cacheProvider, errorProvider);
  }
}
