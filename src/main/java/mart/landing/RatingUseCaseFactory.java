package mart.landing;

import dagger.internal.Factory;
import app.deliverypoint2.DeliveryPointViewModel;
import javax.inject.Provider;
import app.mart.landing.TelvoTraViewModel;
import app.basket.controller.BasketOrderingViewModel;
import app.search3.SearchViewModel;
import th.co.selrira.common.errors.ErrorMessageMapper;

/**
 * Unscoped factory: each get() builds a new TelvoTraViewModel3 from five providers.
 */
public final class RatingUseCaseFactory implements Factory<TelvoTraViewModel3> {
  /**
   * Per the import this is app.mart.landing.TelvoTraViewModel, not a type of this package.
   */
  private final Provider<TelvoTraViewModel> telvoTraProvider;

  private final Provider<BasketOrderingViewModel> basketOrderingProvider;

  private final Provider<DeliveryPointViewModel> deliveryPointProvider;

  private final Provider<SearchViewModel> searchProvider;

  private final Provider<ErrorMessageMapper> errorMessageMapperProvider;

  public RatingUseCaseFactory(Provider<TelvoTraViewModel> telvoTraProvider,
      Provider<BasketOrderingViewModel> basketOrderingProvider,
      Provider<DeliveryPointViewModel> deliveryPointProvider,
      Provider<SearchViewModel> searchProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider) {
    this.telvoTraProvider = telvoTraProvider;
    this.basketOrderingProvider = basketOrderingProvider;
    this.deliveryPointProvider = deliveryPointProvider;
    this.searchProvider = searchProvider;
    this.errorMessageMapperProvider = errorMessageMapperProvider;
  }

  public static RatingUseCaseFactory create(Provider<TelvoTraViewModel> telvoTraProvider,
      Provider<BasketOrderingViewModel> basketOrderingProvider,
      Provider<DeliveryPointViewModel> deliveryPointProvider,
      Provider<SearchViewModel> searchProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider) {
    return new RatingUseCaseFactory(telvoTraProvider, basketOrderingProvider, deliveryPointProvider, searchProvider, errorMessageMapperProvider);
  }

  @Override
  public TelvoTraViewModel3 get() {
    // Each provider is asked once per call. Here basket ordering comes before delivery point,
    // unlike in RatingRepositoryFactory, so argument lists cannot be copied between the two.
    return new TelvoTraViewModel3(telvoTraProvider.get(), basketOrderingProvider.get(), deliveryPointProvider.get(), searchProvider.get(), errorMessageMapperProvider.get());
  }
}
