/*
 * Builds a ShopViewModel from seven providers: the imported mart landing view model, a favorite
 * shop action view model, a shop detail mapper, both basket mappers, the basket ordering view
 * model and the error mapper. Nothing is resolved when the factory is made; get() asks each
 * provider once, in constructor order, and returns a newly constructed ShopViewModel each time.
 */
package mart.landing;

import app.basket.mapper.BasketMapper;
import app.basket.mapper.BasketMapper2;
import dagger.internal.Factory;
import app.favorite.FavoriteShopActionViewModel;
import javax.inject.Provider;
import app.mart.landing.MartLandingViewModel;
import app.basket.controller.BasketOrderingViewModel;
import shop.ShopDetailMapper;
import th.co.selrira.common.errors.ErrorMessageMapper;

public final class RatingTippingViewModelFactory implements Factory<ShopViewModel> {
  /**
   * This is the imported app.mart.landing.MartLandingViewModel, which shadows any same-named type in
   * this package.
   */
  private final Provider<MartLandingViewModel> martLandingProvider;

  /**
   * Supplies the FavoriteShopActionViewModel, the second argument.
   */
  private final Provider<FavoriteShopActionViewModel> favoriteShopActionProvider;

  /**
   * Supplies the ShopDetailMapper from the shop package, the third argument.
   */
  private final Provider<ShopDetailMapper> shopDetailMapperProvider;

  /**
   * BasketMapper2 and the BasketMapper below are distinct types; they reach the view model as the
   * fourth and sixth arguments, with the basket ordering view model between them.
   */
  private final Provider<BasketMapper2> basketMapper2Provider;

  private final Provider<BasketOrderingViewModel> basketOrderingProvider;

  private final Provider<BasketMapper> basketMapperProvider;

  private final Provider<ErrorMessageMapper> errorMessageMapperProvider;

  public RatingTippingViewModelFactory(Provider<MartLandingViewModel> martLandingProvider,
      Provider<FavoriteShopActionViewModel> favoriteShopActionProvider,
      Provider<ShopDetailMapper> shopDetailMapperProvider,
      Provider<BasketMapper2> basketMapper2Provider,
      Provider<BasketOrderingViewModel> basketOrderingProvider,
      Provider<BasketMapper> basketMapperProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider) {
    this.martLandingProvider = martLandingProvider;
    this.favoriteShopActionProvider = favoriteShopActionProvider;
    this.shopDetailMapperProvider = shopDetailMapperProvider;
    this.basketMapper2Provider = basketMapper2Provider;
    this.basketOrderingProvider = basketOrderingProvider;
    this.basketMapperProvider = basketMapperProvider;
    this.errorMessageMapperProvider = errorMessageMapperProvider;
  }

  /**
   * Forwards to the constructor; no provider is called or checked here, so a null one fails only
   * later, in get().
   */
  public static RatingTippingViewModelFactory create(
      Provider<MartLandingViewModel> martLandingProvider,
      Provider<FavoriteShopActionViewModel> favoriteShopActionProvider,
      Provider<ShopDetailMapper> shopDetailMapperProvider,
      Provider<BasketMapper2> basketMapper2Provider,
      Provider<BasketOrderingViewModel> basketOrderingProvider,
      Provider<BasketMapper> basketMapperProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider) {
    return new RatingTippingViewModelFactory(martLandingProvider, favoriteShopActionProvider, shopDetailMapperProvider, basketMapper2Provider, basketOrderingProvider, basketMapperProvider, errorMessageMapperProvider);
  }

  /**
   * If a provider throws, the exception escapes and the providers to its right are not called.
   */
  @Override
  public ShopViewModel get() {
    return new ShopViewModel(martLandingProvider.get(), favoriteShopActionProvider.get(), shopDetailMapperProvider.get(), basketMapper2Provider.get(), basketOrderingProvider.get(), basketMapperProvider.get(), errorMessageMapperProvider.get());
  }
}
