/*
 * Lets Dagger build MainLandingBottomOrderTrackingPresenter from an error message mapper and an
 * order mapper. get() draws one value from each stored provider and passes both to newInstance.
 * Callers holding ready values can use newInstance directly.
 */
package th.co.selrira.features.landing.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import th.co.selrira.common.errors.ErrorMessageMapper;
import th.co.selrira.common.mapper.OrderMapper;

public final class MainLandingBottomOrderTrackingPresenter_Factory implements Factory<MainLandingBottomOrderTrackingPresenter> {
  private final Provider<ErrorMessageMapper> errorDisplayMapperProvider;

  private final Provider<OrderMapper> orderTrackingMapperProvider;

  /**
   * Only stores the two providers; neither is called until get() runs.
   */
  public MainLandingBottomOrderTrackingPresenter_Factory(
      Provider<ErrorMessageMapper> errorDisplayMapperProvider,
      Provider<OrderMapper> orderTrackingMapperProvider) {
    this.errorDisplayMapperProvider = errorDisplayMapperProvider;
    this.orderTrackingMapperProvider = orderTrackingMapperProvider;
  }

  @Override
  public MainLandingBottomOrderTrackingPresenter get() {
    // The error mapper is requested before the order mapper, matching constructor order, and every
    // call produces a new presenter.
    return newInstance(errorDisplayMapperProvider.get(), orderTrackingMapperProvider.get());
  }

  public static MainLandingBottomOrderTrackingPresenter_Factory create(
      Provider<ErrorMessageMapper> errorDisplayMapperProvider,
      Provider<OrderMapper> orderTrackingMapperProvider) {
    return new MainLandingBottomOrderTrackingPresenter_Factory(errorDisplayMapperProvider, orderTrackingMapperProvider);
  }

  /**
   * Passes both mappers unchanged to the constructor, with no null checks.
   */
  public static MainLandingBottomOrderTrackingPresenter newInstance(
      ErrorMessageMapper errorDisplayMapper, OrderMapper orderTrackingMapper) {
    return new MainLandingBottomOrderTrackingPresenter(errorDisplayMapper, orderTrackingMapper);
  }
}
