/*
 * Produces a MerchantListViewModel from five providers, one of which is Android Resources, so the
 * view model receives resource access alongside the delivery point view model and mapper, the mart
 * landing view model and the error mapper. Providers are only stored at construction; get()
 * resolves them in parameter order and returns a new view model each time.
 */
package mart.landing;

import android.content.res.Resources;
import dagger.internal.Factory;
import app.delivery.point.DeliveryPointMapper;
import app.deliverypoint2.DeliveryPointViewModel;
import javax.inject.Provider;
import app.mart.landing.MartLandingViewModel;
import th.co.selrira.common.errors.ErrorMessageMapper;

public final class RatingResourcesFactory implements Factory<MerchantListViewModel> {
  private final Provider<DeliveryPointViewModel> deliveryPointProvider;

  private final Provider<DeliveryPointMapper> deliveryPointMapperProvider;

  private final Provider<MartLandingViewModel> martLandingProvider;

  /**
   * Supplies android.content.res.Resources, the fourth argument to the view model; like the rest,
   * it is requested from its provider on every get().
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<ErrorMessageMapper> errorMessageMapperProvider;

  public RatingResourcesFactory(Provider<DeliveryPointViewModel> deliveryPointProvider,
      Provider<DeliveryPointMapper> deliveryPointMapperProvider,
      Provider<MartLandingViewModel> martLandingProvider, Provider<Resources> resourcesProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider) {
    this.deliveryPointProvider = deliveryPointProvider;
    this.deliveryPointMapperProvider = deliveryPointMapperProvider;
    this.martLandingProvider = martLandingProvider;
    this.resourcesProvider = resourcesProvider;
    this.errorMessageMapperProvider = errorMessageMapperProvider;
  }

  /**
   * Forwards its arguments to the constructor in the same order and does nothing else.
   */
  public static RatingResourcesFactory create(
      Provider<DeliveryPointViewModel> deliveryPointProvider,
      Provider<DeliveryPointMapper> deliveryPointMapperProvider,
      Provider<MartLandingViewModel> martLandingProvider,
      Provider<Resources> resourcesProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider) {
    return new RatingResourcesFactory(deliveryPointProvider, deliveryPointMapperProvider, martLandingProvider, resourcesProvider, errorMessageMapperProvider);
  }

  @Override
  public MerchantListViewModel get() {
    return new MerchantListViewModel(deliveryPointProvider.get(), deliveryPointMapperProvider.get(), martLandingProvider.get(), resourcesProvider.get(), errorMessageMapperProvider.get());
  }
}
