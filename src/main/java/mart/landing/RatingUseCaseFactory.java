/*
 * Produces a MartLandingViewModel3 from five providers: the imported mart landing view model, the
 * basket ordering view model, the delivery point and search view models, and the error mapper. The
 * providers are stored at construction and resolved only in get(), which builds a new view model
 * per call.
 */
package mart.landing;

import dagger.internal.Factory;
import app.deliverypoint2.DeliveryPointViewModel;
import javax.inject.Provider;
import app.mart.landing.MartLandingViewModel;
import app.basket.controller.BasketOrderingViewModel;
import app.search3.SearchViewModel;
import th.co.selrira.common.errors.ErrorMessageMapper;

public final class RatingUseCaseFactory implements Factory<MartLandingViewModel3> {
  /**
   * Per the import this is app.mart.landing.MartLandingViewModel, not a type of this package.
   */
  private final Provider<MartLandingViewModel> martLandingProvider;

  /**
   * Here basket ordering comes second and delivery point third, unlike RatingRepositoryFactory,
   * which takes delivery point second; the order must match the MartLandingViewModel3 constructor.
   */
  private final Provider<BasketOrderingViewModel> basketOrderingProvider;

  private final Provider<DeliveryPointViewModel> deliveryPointProvider;

  private final Provider<SearchViewModel> searchProvider;

  private final Provider<ErrorMessageMapper> errorMessageMapperProvider;

  public RatingUseCaseFactory(Provider<MartLandingViewModel> martLandingProvider,
      Provider<BasketOrderingViewModel> basketOrderingProvider,
      Provider<DeliveryPointViewModel> deliveryPointProvider,
      Provider<SearchViewModel> searchProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider) {
    this.martLandingProvider = martLandingProvider;
    this.basketOrderingProvider = basketOrderingProvider;
    this.deliveryPointProvider = deliveryPointProvider;
    this.searchProvider = searchProvider;
    this.errorMessageMapperProvider = errorMessageMapperProvider;
  }

  /**
   * Forwards the five providers unchanged to the constructor.
   */
  public static RatingUseCaseFactory create(Provider<MartLandingViewModel> martLandingProvider,
      Provider<BasketOrderingViewModel> basketOrderingProvider,
      Provider<DeliveryPointViewModel> deliveryPointProvider,
      Provider<SearchViewModel> searchProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider) {
    return new RatingUseCaseFactory(martLandingProvider, basketOrderingProvider, deliveryPointProvider, searchProvider, errorMessageMapperProvider);
  }

  /**
   * Providers are queried left to right; a failing one stops construction and the rest are not
   * called.
   */
  @Override
  public MartLandingViewModel3 get() {
    return new MartLandingViewModel3(martLandingProvider.get(), basketOrderingProvider.get(), deliveryPointProvider.get(), searchProvider.get(), errorMessageMapperProvider.get());
  }
}
