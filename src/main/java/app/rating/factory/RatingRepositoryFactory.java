/*
 * Builds a CartViewModel from three injected providers. The factory stores the providers and
 * queries them on every get() call, so nothing is built at construction. create() wraps the
 * constructor.
 */
package app.rating.factory;

import dagger.internal.Factory;

import javax.inject.Provider;

import rating.mapper.RatingItemListMapper;
import presenter.RatingPresenter;
import th.co.selrira.common.errors.ErrorMessageMapper;

public final class RatingRepositoryFactory implements Factory<CartViewModel> {
  private final Provider<RatingPresenter> presenterProvider;

  private final Provider<RatingItemListMapper> repositoryProvider;

  private final Provider<ErrorMessageMapper> errorHandlerProvider;

  public RatingRepositoryFactory(Provider<RatingPresenter> presenterProvider,
      Provider<RatingItemListMapper> repositoryProvider,
      Provider<ErrorMessageMapper> errorHandlerProvider) {
    this.presenterProvider = presenterProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public CartViewModel get() {
    // The arguments follow the constructor's order: RatingPresenter, RatingItemListMapper, then
    // ErrorMessageMapper. Each provider is queried again on every call.
    return new CartViewModel(presenterProvider.get(), repositoryProvider.get(), errorHandlerProvider.get());
  }

  public static RatingRepositoryFactory create(Provider<RatingPresenter> presenterProvider,
      Provider<RatingItemListMapper> repositoryProvider,
      Provider<ErrorMessageMapper> errorHandlerProvider) {
    return new RatingRepositoryFactory(presenterProvider, repositoryProvider, errorHandlerProvider);
  }
}
