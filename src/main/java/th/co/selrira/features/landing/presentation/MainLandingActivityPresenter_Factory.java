/*
 * Lets Dagger build MainLandingActivityPresenter from six dependencies: an ordering view model, a
 * home view model, a basket view model, the notification display mapper, the content card manager
 * and the error message mapper. The factory stores one provider per dependency and asks all six
 * each time get() is called. newInstance is the shared construction step, and callers that already
 * hold the values can call it directly.
 */
package th.co.selrira.features.landing.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.ordering.controller.OrderViewModel;

import app.home.HomeViewModel;

import app.basket.controller.BasketOrderingViewModel;

import th.co.selrira.common.errors.ErrorMessageMapper;
import th.co.selrira.features.landing.mapper.NotificationLandingDisplayMapper;

import app.contentcards.ContentCardManager;

public final class MainLandingActivityPresenter_Factory implements Factory<MainLandingActivityPresenter> {
  private final Provider<OrderViewModel> orderingControllerProvider;

  /**
   * Despite its name, this provider supplies a HomeViewModel. The positional order in get() and
   * newInstance, not the name, decides which constructor parameter receives it.
   */
  private final Provider<HomeViewModel> landingControllerProvider;

  private final Provider<BasketOrderingViewModel> basketControllerProvider;

  private final Provider<NotificationLandingDisplayMapper> notificationLandingDisplayMapperProvider;

  private final Provider<ContentCardManager> brazeManagerProvider;

  private final Provider<ErrorMessageMapper> errorDisplayMapperProvider;

  /**
   * Only stores the providers; none is called here, so no dependency exists until get() runs.
   */
  public MainLandingActivityPresenter_Factory(Provider<OrderViewModel> orderingControllerProvider,
      Provider<HomeViewModel> landingControllerProvider,
      Provider<BasketOrderingViewModel> basketControllerProvider,
      Provider<NotificationLandingDisplayMapper> notificationLandingDisplayMapperProvider,
      Provider<ContentCardManager> brazeManagerProvider,
      Provider<ErrorMessageMapper> errorDisplayMapperProvider) {
    this.orderingControllerProvider = orderingControllerProvider;
    this.landingControllerProvider = landingControllerProvider;
    this.basketControllerProvider = basketControllerProvider;
    this.notificationLandingDisplayMapperProvider = notificationLandingDisplayMapperProvider;
    this.brazeManagerProvider = brazeManagerProvider;
    this.errorDisplayMapperProvider = errorDisplayMapperProvider;
  }

  @Override
  public MainLandingActivityPresenter get() {
    // Java evaluates these arguments left to right, so the dependencies are requested in
    // constructor-parameter order, from the ordering view model through to the error mapper. Each
    // get() on this factory yields a new presenter; the dependencies inside it are new or shared
    // depending on how each provider is scoped.
    return newInstance(orderingControllerProvider.get(), landingControllerProvider.get(), basketControllerProvider.get(), notificationLandingDisplayMapperProvider.get(), brazeManagerProvider.get(), errorDisplayMapperProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the six providers in the same order.
   */
  public static MainLandingActivityPresenter_Factory create(
      Provider<OrderViewModel> orderingControllerProvider,
      Provider<HomeViewModel> landingControllerProvider,
      Provider<BasketOrderingViewModel> basketControllerProvider,
      Provider<NotificationLandingDisplayMapper> notificationLandingDisplayMapperProvider,
      Provider<ContentCardManager> brazeManagerProvider,
      Provider<ErrorMessageMapper> errorDisplayMapperProvider) {
    return new MainLandingActivityPresenter_Factory(orderingControllerProvider, landingControllerProvider, basketControllerProvider, notificationLandingDisplayMapperProvider, brazeManagerProvider, errorDisplayMapperProvider);
  }

  /**
   * Passes its arguments unchanged and in the same order to the presenter's constructor. Swapping
   * two arguments of the same type would compile but would wire the presenter wrongly.
   */
  public static MainLandingActivityPresenter newInstance(OrderViewModel orderingController,
      HomeViewModel landingController, BasketOrderingViewModel basketController,
      NotificationLandingDisplayMapper notificationLandingDisplayMapper,
      ContentCardManager brazeManager, ErrorMessageMapper errorDisplayMapper) {
    return new MainLandingActivityPresenter(orderingController, landingController, basketController, notificationLandingDisplayMapper, brazeManager, errorDisplayMapper);
  }
}
