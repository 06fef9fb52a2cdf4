/*
 * Assembles a MartLandingViewModel2 from seven dependencies: the imported mart landing view model,
 * the delivery point and search view models, the basket ordering view model, the shop and basket
 * mappers, and the error mapper. The constructor and create only keep the providers; get()
 * resolves each one left to right and calls the MartLandingViewModel2 constructor, so a new
 * instance comes back on every call.
 */
package mart.landing;

import app.basket.mapper.BasketMapper;
import dagger.internal.Factory;
import app.deliverypoint2.DeliveryPointViewModel;
import javax.inject.Provider;
import app.mart.landing.MartLandingViewModel;
import app.merchant.model.ShopMapper;
import app.basket.controller.BasketOrderingViewModel;
import app.search3.SearchViewModel;
import th.co.selrira.common.errors.ErrorMessageMapper;

public final class RatingRepositoryFactory implements Factory<MartLandingViewModel2> {
  /**
   * This is the imported app.mart.landing.MartLandingViewModel, which shadows any same-named type in
   * this package.
   */
  private final Provider<MartLandingViewModel> martLandingProvider;

  private final Provider<DeliveryPointViewModel> deliveryPointProvider;

  /**
   * Supplies the SearchViewModel from app.search3, passed third.
   */
  private final Provider<SearchViewModel> searchProvider;

  private final Provider<BasketOrderingViewModel> basketOrderingProvider;

  private final Provider<ShopMapper> shopMapperProvider;

  private final Provider<BasketMapper> basketMapperProvider;

  private final Provider<ErrorMessageMapper> errorMessageMapperProvider;

  public RatingRepositoryFactory(Provider<MartLandingViewModel> martLandingProvider,
      Provider<DeliveryPointViewModel> deliveryPointProvider,
      Provider<SearchViewModel> searchProvider,
      Provider<BasketOrderingViewModel> basketOrderingProvider,
      Provider<ShopMapper> shopMapperProvider, Provider<BasketMapper> basketMapperProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider) {
    this.martLandingProvider = martLandingProvider;
    this.deliveryPointProvider = deliveryPointProvider;
    this.searchProvider = searchProvider;
    this.basketOrderingProvider = basketOrderingProvider;
    this.shopMapperProvider = shopMapperProvider;
    this.basketMapperProvider = basketMapperProvider;
    this.errorMessageMapperProvider = errorMessageMapperProvider;
  }

  /**
   * Static entry point that forwards all seven providers unchanged to the constructor; it performs
   * no validation, so a null provider surfaces only as a NullPointerException from get().
   */
  public static RatingRepositoryFactory create(Provider<MartLandingViewModel> martLandingProvider,
      Provider<DeliveryPointViewModel> deliveryPointProvider,
      Provider<SearchViewModel> searchProvider,
      Provider<BasketOrderingViewModel> basketOrderingProvider,
      Provider<ShopMapper> shopMapperProvider, Provider<BasketMapper> basketMapperProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider) {
    return new RatingRepositoryFactory(martLandingProvider, deliveryPointProvider, searchProvider, basketOrderingProvider, shopMapperProvider, basketMapperProvider, errorMessageMapperProvider);
  }

  /**
   * If any provider's get() throws, the exception propagates out of this method and the providers
   * after it in the argument list are never queried.
   */
  @Override
  public MartLandingViewModel2 get() {
    return new MartLandingViewModel2(martLandingProvider.get(), deliveryPointProvider.get(), searchProvider.get(), basketOrderingProvider.get(), shopMapperProvider.get(), basketMapperProvider.get(), errorMessageMapperProvider.get());
  }
}
