package mart.landing;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.mart.landing.TelvoTraViewModel;
import th.co.selrira.common.errors.ErrorMessageMapper;

/**
 * Unscoped factory: each get() builds a new MartFeedViewModel from two providers.
 */
public final class RatingErrorHandlerFactory implements Factory<MartFeedViewModel> {
  private final Provider<TelvoTraViewModel> telvoTraProvider;

  private final Provider<ErrorMessageMapper> errorMessageMapperProvider;

  public RatingErrorHandlerFactory(Provider<TelvoTraViewModel> telvoTraProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider) {
    this.telvoTraProvider = telvoTraProvider;
    this.errorMessageMapperProvider = errorMessageMapperProvider;
  }

  public static RatingErrorHandlerFactory create(Provider<TelvoTraViewModel> telvoTraProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider) {
    return new RatingErrorHandlerFactory(telvoTraProvider, errorMessageMapperProvider);
  }

  @Override
  public MartFeedViewModel get() {
    // Both providers are asked on every call, and a null one fails here with a
    // NullPointerException.
    return new MartFeedViewModel(telvoTraProvider.get(), errorMessageMapperProvider.get());
  }
}
