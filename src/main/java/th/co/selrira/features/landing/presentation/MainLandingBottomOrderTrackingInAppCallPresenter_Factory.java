/*
 * Lets Dagger build MainLandingBottomOrderTrackingInAppCallPresenter from an error message mapper,
 * an order mapper, a GenerateSessionTokenViewModel and AppPreferences. The factory stores a
 * provider for each. get() draws all four and hands them to newInstance, which callers can also
 * use directly with ready values.
 */
package th.co.selrira.features.landing.presentation;

import dagger.internal.Factory;

import app.common.prefs.AppPreferences;

import javax.inject.Provider;

import th.co.selrira.common.errors.ErrorMessageMapper;
import th.co.selrira.common.mapper.OrderMapper;

import app.call.controller.GenerateSessionTokenViewModel;

public final class MainLandingBottomOrderTrackingInAppCallPresenter_Factory implements Factory<MainLandingBottomOrderTrackingInAppCallPresenter> {
  private final Provider<ErrorMessageMapper> errorDisplayMapperProvider;

  private final Provider<OrderMapper> orderTrackingMapperProvider;

  /**
   * Provider of the GenerateSessionTokenViewModel, stored under the name callControllerProvider;
   * it is the third constructor argument.
   */
  private final Provider<GenerateSessionTokenViewModel> callControllerProvider;

  private final Provider<AppPreferences> preferencesHelperProvider;

  /**
   * Stores the four providers without calling them, so nothing is created until get() is invoked.
   */
  public MainLandingBottomOrderTrackingInAppCallPresenter_Factory(
      Provider<ErrorMessageMapper> errorDisplayMapperProvider,
      Provider<OrderMapper> orderTrackingMapperProvider,
      Provider<GenerateSessionTokenViewModel> callControllerProvider,
      Provider<AppPreferences> preferencesHelperProvider) {
    this.errorDisplayMapperProvider = errorDisplayMapperProvider;
    this.orderTrackingMapperProvider = orderTrackingMapperProvider;
    this.callControllerProvider = callControllerProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public MainLandingBottomOrderTrackingInAppCallPresenter get() {
    // The four providers are called left to right, in constructor order, on every get(). The
    // presenter is always new; whether its dependencies are shared depends on each provider's
    // scope.
    return newInstance(errorDisplayMapperProvider.get(), orderTrackingMapperProvider.get(), callControllerProvider.get(), preferencesHelperProvider.get());
  }

  public static MainLandingBottomOrderTrackingInAppCallPresenter_Factory create(
      Provider<ErrorMessageMapper> errorDisplayMapperProvider,
      Provider<OrderMapper> orderTrackingMapperProvider,
      Provider<GenerateSessionTokenViewModel> callControllerProvider,
      Provider<AppPreferences> preferencesHelperProvider) {
    return new MainLandingBottomOrderTrackingInAppCallPresenter_Factory(errorDisplayMapperProvider, orderTrackingMapperProvider, callControllerProvider, preferencesHelperProvider);
  }

  /**
   * Builds the presenter directly from resolved values, in the argument order error mapper, order
   * mapper, session-token view model, preferences. No checks are applied.
   */
  public static MainLandingBottomOrderTrackingInAppCallPresenter newInstance(
      ErrorMessageMapper errorDisplayMapper, OrderMapper orderTrackingMapper,
      GenerateSessionTokenViewModel callController, AppPreferences preferencesHelper) {
    return new MainLandingBottomOrderTrackingInAppCallPresenter(errorDisplayMapper, orderTrackingMapper, callController, preferencesHelper);
  }
}
