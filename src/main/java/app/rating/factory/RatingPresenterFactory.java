/*
 * Builds a FoodSearchViewModel from three injected providers. The factory holds only the providers
 * and calls each one's get() inside its own get(), so a new request is made every time. create()
 * wraps the constructor.
 */
package app.rating.factory;

import dagger.internal.Factory;

import javax.inject.Provider;

import rating.mapper.RatingItemListMapper;
import presenter.RatingPresenter;
import th.co.selrira.common.errors.ErrorMessageMapper;

public final class RatingPresenterFactory implements Factory<FoodSearchViewModel> {
  private final Provider<RatingPresenter> presenterProvider;

  private final Provider<RatingItemListMapper> repositoryProvider;

  private final Provider<ErrorMessageMapper> errorHandlerProvider;

  public RatingPresenterFactory(Provider<RatingPresenter> presenterProvider,
      Provider<RatingItemListMapper> repositoryProvider,
      Provider<ErrorMessageMapper> errorHandlerProvider) {
    this.presenterProvider = presenterProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public FoodSearchViewModel get() {
    // The arguments follow the constructor's order: RatingPresenter, RatingItemListMapper, then
    // ErrorMessageMapper. Whether instances are shared depends on each provider.
    return new FoodSearchViewModel(presenterProvider.get(), repositoryProvider.get(), errorHandlerProvider.get());
  }

  public static RatingPresenterFactory create(Provider<RatingPresenter> presenterProvider,
      Provider<RatingItemListMapper> repositoryProvider,
      Provider<ErrorMessageMapper> errorHandlerProvider) {
    return new RatingPresenterFactory(presenterProvider, repositoryProvider, errorHandlerProvider);
  }
}
