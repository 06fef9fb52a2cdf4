/*
 * Lets Dagger build MainLandingPresenter from eight dependencies: a home view model, a delivery
 * point view model, a wallet transaction view model, the landing display mapper, the ads
 * presenter, AppPreferences, the content card manager and the error message mapper. The factory
 * holds one provider per dependency and asks every one of them on each get(). newInstance is the
 * shared construction step. When the mapper provider is backed by LandingDisplayMapper_Factory,
 * each presenter also receives a new LandingDisplayMapper.
 */
package th.co.selrira.features.landing.presentation;

import dagger.internal.Factory;

import app.common.prefs.AppPreferences;

import javax.inject.Provider;

import th.co.selrira.common.errors.ErrorMessageMapper;
import th.co.selrira.features.landing.mapper.LandingDisplayMapper;

import app.home.HomeViewModel;

import app.deliverypoint2.DeliveryPointViewModel;

import app.coin.controller.WalletTransactionViewModel;

import app.ads2.AdsPresenter;

import app.contentcards.ContentCardManager;

public final class MainLandingPresenter_Factory implements Factory<MainLandingPresenter> {
  /**
   * The plain name controllerProvider refers to the HomeViewModel, which is the presenter's first
   * constructor argument.
   */
  private final Provider<HomeViewModel> controllerProvider;

  private final Provider<DeliveryPointViewModel> deliveryPointControllerProvider;

  /**
   * Despite the word coin in its name, this provider supplies a WalletTransactionViewModel, the
   * third constructor argument.
   */
  private final Provider<WalletTransactionViewModel> coinControllerProvider;

  private final Provider<LandingDisplayMapper> mapperProvider;

  private final Provider<AdsPresenter> adsControllerProvider;

  private final Provider<AppPreferences> preferencesHelperProvider;

  private final Provider<ContentCardManager> brazeManagerProvider;

  private final Provider<ErrorMessageMapper> errorDisplayMapperProvider;

  /**
   * Stores the eight providers without calling any of them, so building the factory creates no
   * view model or mapper.
   */
  public MainLandingPresenter_Factory(Provider<HomeViewModel> controllerProvider,
      Provider<DeliveryPointViewModel> deliveryPointControllerProvider,
      Provider<WalletTransactionViewModel> coinControllerProvider,
      Provider<LandingDisplayMapper> mapperProvider,
      Provider<AdsPresenter> adsControllerProvider,
      Provider<AppPreferences> preferencesHelperProvider,
      Provider<ContentCardManager> brazeManagerProvider,
      Provider<ErrorMessageMapper> errorDisplayMapperProvider) {
    this.controllerProvider = controllerProvider;
    this.deliveryPointControllerProvider = deliveryPointControllerProvider;
    this.coinControllerProvider = coinControllerProvider;
    this.mapperProvider = mapperProvider;
    this.adsControllerProvider = adsControllerProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.brazeManagerProvider = brazeManagerProvider;
    this.errorDisplayMapperProvider = errorDisplayMapperProvider;
  }

  @Override
  public MainLandingPresenter get() {
    // The eight get() calls run left to right in constructor order. Every call of this method
    // therefore requests all eight dependencies again and returns a new presenter. Scoped
    // providers return shared objects, while unscoped ones build new ones each time.
    return newInstance(controllerProvider.get(), deliveryPointControllerProvider.get(), coinControllerProvider.get(), mapperProvider.get(), adsControllerProvider.get(), preferencesHelperProvider.get(), brazeManagerProvider.get(), errorDisplayMapperProvider.get());
  }

  /**
   * Static equivalent of the constructor; its parameters map one for one onto the eight stored
   * providers.
   */
  public static MainLandingPresenter_Factory create(Provider<HomeViewModel> controllerProvider,
      Provider<DeliveryPointViewModel> deliveryPointControllerProvider,
      Provider<WalletTransactionViewModel> coinControllerProvider,
      Provider<LandingDisplayMapper> mapperProvider,
      Provider<AdsPresenter> adsControllerProvider,
      Provider<AppPreferences> preferencesHelperProvider,
      Provider<ContentCardManager> brazeManagerProvider,
      Provider<ErrorMessageMapper> errorDisplayMapperProvider) {
    return new MainLandingPresenter_Factory(controllerProvider, deliveryPointControllerProvider, coinControllerProvider, mapperProvider, adsControllerProvider, preferencesHelperProvider, brazeManagerProvider, errorDisplayMapperProvider);
  }

  /**
   * Forwards its eight arguments, in the same order and unchecked, to the presenter's constructor.
   * The argument types all differ, so a misordered call would fail to compile.
   */
  public static MainLandingPresenter newInstance(HomeViewModel controller,
      DeliveryPointViewModel deliveryPointController, WalletTransactionViewModel coinController,
      LandingDisplayMapper mapper, AdsPresenter adsController,
      AppPreferences preferencesHelper, ContentCardManager brazeManager,
      ErrorMessageMapper errorDisplayMapper) {
    return new MainLandingPresenter(controller, deliveryPointController, coinController, mapper, adsController, preferencesHelper, brazeManager, errorDisplayMapper);
  }
}
