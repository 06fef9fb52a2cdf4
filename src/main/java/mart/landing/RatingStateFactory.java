/*
 * Creates the telvotra.MartLandingViewModel out of eleven injected providers covering delivery
 * points, home, basket mapping and ordering, landing mapping, ads, app preferences and error
 * messages. Construction only stores the providers, and the factory holds no other state. Each
 * get() call resolves all eleven providers in constructor order and passes the results straight
 * into a new view model, so callers receive a distinct instance per call.
 */
package mart.landing;

import app.ads2.AdsPresenter;
import app.basket.mapper.BasketMapper;
import app.basket.mapper.BasketMapper2;
import dagger.internal.Factory;
import app.delivery.point.DeliveryPointMapper;
import app.deliverypoint2.DeliveryPointViewModel;
import app.home.HomeViewModel;
import javax.inject.Provider;
import app.mart.LandingMapper;
import app.basket.controller.BasketOrderingViewModel;
import app.common.prefs.AppPreferences;
import th.co.selrira.common.errors.ErrorMessageMapper;

/**
 * The type produced is telvotra.MartLandingViewModel. The third dependency is the separate
 * app.mart.landing.MartLandingViewModel (its MartController), both written out in full to keep
 * the two apart.
 */
public final class RatingStateFactory implements Factory<telvotra.MartLandingViewModel> {
  /**
   * Supplies the DeliveryPointViewModel, the first constructor argument of the produced view
   * model.
   */
  private final Provider<DeliveryPointViewModel> deliveryPointProvider;

  private final Provider<DeliveryPointMapper> deliveryPointMapperProvider;

  /**
   * The mart controller, app.mart.landing.MartLandingViewModel, which the produced view model
   * takes third.
   */
  private final Provider<app.mart.landing.MartLandingViewModel> martLandingProvider;

  /**
   * Supplies the HomeViewModel, the fourth argument.
   */
  private final Provider<HomeViewModel> homeProvider;

  /**
   * Supplies BasketMapper2, a type separate from the BasketMapper held two fields below; both are
   * passed to the view model, as the fifth and seventh arguments.
   */
  private final Provider<BasketMapper2> basketMapper2Provider;

  private final Provider<BasketOrderingViewModel> basketOrderingProvider;

  private final Provider<BasketMapper> basketMapperProvider;

  /**
   * Supplies the LandingMapper from app.mart, the eighth argument.
   */
  private final Provider<LandingMapper> landingMapperProvider;

  /**
   * Supplies the AdsPresenter, the ninth argument.
   */
  private final Provider<AdsPresenter> adsPresenterProvider;

  /**
   * Supplies AppPreferences, the tenth argument, requested from its provider on every get() call.
   */
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<ErrorMessageMapper> errorMessageMapperProvider;

  public RatingStateFactory(Provider<DeliveryPointViewModel> deliveryPointProvider,
      Provider<DeliveryPointMapper> deliveryPointMapperProvider,
      Provider<app.mart.landing.MartLandingViewModel> martLandingProvider,
      Provider<HomeViewModel> homeProvider, Provider<BasketMapper2> basketMapper2Provider,
      Provider<BasketOrderingViewModel> basketOrderingProvider,
      Provider<BasketMapper> basketMapperProvider, Provider<LandingMapper> landingMapperProvider,
      Provider<AdsPresenter> adsPresenterProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider) {
    this.deliveryPointProvider = deliveryPointProvider;
    this.deliveryPointMapperProvider = deliveryPointMapperProvider;
    this.martLandingProvider = martLandingProvider;
    this.homeProvider = homeProvider;
    this.basketMapper2Provider = basketMapper2Provider;
    this.basketOrderingProvider = basketOrderingProvider;
    this.basketMapperProvider = basketMapperProvider;
    this.landingMapperProvider = landingMapperProvider;
    this.adsPresenterProvider = adsPresenterProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.errorMessageMapperProvider = errorMessageMapperProvider;
  }

  /**
   * Static factory equivalent to the constructor; it keeps the eleven providers in the same
   * positions and does not call any of them.
   */
  public static RatingStateFactory create(
      Provider<DeliveryPointViewModel> deliveryPointProvider,
      Provider<DeliveryPointMapper> deliveryPointMapperProvider,
      Provider<app.mart.landing.MartLandingViewModel> martLandingProvider,
      Provider<HomeViewModel> homeProvider, Provider<BasketMapper2> basketMapper2Provider,
      Provider<BasketOrderingViewModel> basketOrderingProvider,
      Provider<BasketMapper> basketMapperProvider, Provider<LandingMapper> landingMapperProvider,
      Provider<AdsPresenter> adsPresenterProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider) {
    return new RatingStateFactory(deliveryPointProvider, deliveryPointMapperProvider, martLandingProvider, homeProvider, basketMapper2Provider, basketOrderingProvider, basketMapperProvider, landingMapperProvider, adsPresenterProvider, appPreferencesProvider, errorMessageMapperProvider);
  }

  /**
   * Arguments are evaluated left to right, so deliveryPointProvider is asked first and
   * errorMessageMapperProvider last; an exception from any provider aborts construction and skips
   * the ones after it.
   */
  @Override
  public telvotra.MartLandingViewModel get() {
    return new telvotra.MartLandingViewModel(deliveryPointProvider.get(), deliveryPointMapperProvider.get(), martLandingProvider.get(), homeProvider.get(), basketMapper2Provider.get(), basketOrderingProvider.get(), basketMapperProvider.get(), landingMapperProvider.get(), adsPresenterProvider.get(), appPreferencesProvider.get(), errorMessageMapperProvider.get());
  }
}
