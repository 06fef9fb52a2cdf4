/*
 * Builds a MartShopViewModel by pulling one instance from each of four injected providers and
 * passing them to its constructor. The static create method and the public constructor only store
 * the providers, so no dependency is resolved until get() runs, and every get() call constructs a
 * fresh view model.
 */
package mart.landing;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.mart.landing.MartLandingViewModel;
import app.merchant.model.ShopMapper;
import app.basket.controller.BasketOrderingViewModel;
import th.co.selrira.common.errors.ErrorMessageMapper;

public final class RatingAnalyticsFactory implements Factory<MartShopViewModel> {
  /**
   * This is the imported app.mart.landing.MartLandingViewModel.
   */
  private final Provider<MartLandingViewModel> martLandingProvider;

  private final Provider<BasketOrderingViewModel> basketOrderingProvider;

  private final Provider<ShopMapper> shopMapperProvider;

  private final Provider<ErrorMessageMapper> errorMessageMapperProvider;

  public RatingAnalyticsFactory(Provider<MartLandingViewModel> martLandingProvider,
      Provider<BasketOrderingViewModel> basketOrderingProvider,
      Provider<ShopMapper> shopMapperProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider) {
    this.martLandingProvider = martLandingProvider;
    this.basketOrderingProvider = basketOrderingProvider;
    this.shopMapperProvider = shopMapperProvider;
    this.errorMessageMapperProvider = errorMessageMapperProvider;
  }

  public static RatingAnalyticsFactory create(
      Provider<MartLandingViewModel> martLandingProvider,
      Provider<BasketOrderingViewModel> basketOrderingProvider,
      Provider<ShopMapper> shopMapperProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider) {
    return new RatingAnalyticsFactory(martLandingProvider, basketOrderingProvider, shopMapperProvider, errorMessageMapperProvider);
  }

  /**
   * Arguments are evaluated left to right, so the providers are asked in declaration order; if one
   * get() throws, the later providers are not called and no view model is built.
   */
  @Override
  public MartShopViewModel get() {
    return new MartShopViewModel(martLandingProvider.get(), basketOrderingProvider.get(), shopMapperProvider.get(), errorMessageMapperProvider.get());
  }
}
