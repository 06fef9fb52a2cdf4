/*
 * Produces a DeliveryLocationViewModel from five providers that it stores untouched and only
 * resolves inside get(). Each get() call builds a new view model, handing it the delivery point
 * view model, the mart landing view model, the delivery point mapper, the mart order mapper and
 * the error mapper in that order.
 */
package mart.landing;

import dagger.internal.Factory;
import app.delivery.point.DeliveryPointMapper;
import app.deliverypoint2.DeliveryPointViewModel;
import javax.inject.Provider;
import app.mart.mapper.MartOrderMapper;
import app.mart.landing.MartLandingViewModel;
import th.co.selrira.common.errors.ErrorMessageMapper;

public final class RatingPresenterFactory implements Factory<DeliveryLocationViewModel> {
  /**
   * Despite its name this supplies the DeliveryPointViewModel, which is passed first to the view
   * model constructor.
   */
  private final Provider<DeliveryPointViewModel> presenterProvider;

  /**
   * MartLandingViewModel here is the imported app.mart.landing type, not a same-named type in this
   * package.
   */
  private final Provider<MartLandingViewModel> dependencyProvider;

  /**
   * Supplies the DeliveryPointMapper; its name does not reflect the type it holds.
   */
  private final Provider<DeliveryPointMapper> networkProvider;

  /**
   * Supplies the MartOrderMapper, the fourth constructor argument.
   */
  private final Provider<MartOrderMapper> sessionProvider;

  private final Provider<ErrorMessageMapper> errorsProvider;

  public RatingPresenterFactory(Provider<DeliveryPointViewModel> presenterProvider,
      Provider<MartLandingViewModel> dependencyProvider,
      Provider<DeliveryPointMapper> networkProvider,
      Provider<MartOrderMapper> sessionProvider,
      Provider<ErrorMessageMapper> errorsProvider) {
    this.presenterProvider = presenterProvider;
    this.dependencyProvider = dependencyProvider;
    this.networkProvider = networkProvider;
    this.sessionProvider = sessionProvider;
    this.errorsProvider = errorsProvider;
  }

  public static RatingPresenterFactory create(
      Provider<DeliveryPointViewModel> presenterProvider,
      Provider<MartLandingViewModel> dependencyProvider,
      Provider<DeliveryPointMapper> networkProvider,
      Provider<MartOrderMapper> sessionProvider,
      Provider<ErrorMessageMapper> errorsProvider) {
    return new RatingPresenterFactory(presenterProvider, dependencyProvider, networkProvider, sessionProvider, errorsProvider);
  }

  /**
   * The argument order here is fixed by the DeliveryLocationViewModel constructor, not by the
   * field names.
   */
  @Override
  public DeliveryLocationViewModel get() {
    return new DeliveryLocationViewModel(presenterProvider.get(), dependencyProvider.get(), networkProvider.get(), sessionProvider.get(), errorsProvider.get());
  }
}
