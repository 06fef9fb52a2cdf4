/*
 * Dagger-style factory that creates a MartFeedViewModel from two providers, the imported
 * app.mart.landing.MartLandingViewModel and an ErrorMessageMapper. Providers are kept as given and
 * only resolved inside get(), which constructs a new view model on every call.
 */
package mart.landing;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.mart.landing.MartLandingViewModel;
import th.co.selrira.common.errors.ErrorMessageMapper;

public final class RatingErrorHandlerFactory implements Factory<MartFeedViewModel> {
  private final Provider<MartLandingViewModel> martLandingProvider;

  private final Provider<ErrorMessageMapper> errorMessageMapperProvider;

  public RatingErrorHandlerFactory(Provider<MartLandingViewModel> martLandingProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider) {
    this.martLandingProvider = martLandingProvider;
    this.errorMessageMapperProvider = errorMessageMapperProvider;
  }

  /**
   * Same as the constructor; a null provider is accepted here and only fails with
   * NullPointerException when get() runs.
   */
  public static RatingErrorHandlerFactory create(Provider<MartLandingViewModel> martLandingProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider) {
    return new RatingErrorHandlerFactory(martLandingProvider, errorMessageMapperProvider);
  }

  @Override
  public MartFeedViewModel get() {
    return new MartFeedViewModel(martLandingProvider.get(), errorMessageMapperProvider.get());
  }
}
