/*
 * Creates a new RatingFeedbackViewModel on every get() from a RatingController and an
 * ErrorMessageMapper, each read from its provider at that moment.
 */
package app.providers.errors;

import dagger.internal.Factory;

import javax.inject.Provider;

import review.RatingController;

import th.co.selrira.common.errors.ErrorMessageMapper;

/**
 * Factory class
 */
public final class ErrorReporterFactory implements Factory<RatingFeedbackViewModel> {
  private final Provider<RatingController> sourceProvider;
  private final Provider<ErrorMessageMapper> errorProvider;

  public ErrorReporterFactory(Provider<RatingController> sourceProvider,
      Provider<ErrorMessageMapper> errorProvider) {
    this.sourceProvider = sourceProvider;
    this.errorProvider = errorProvider;
  }

  public static ErrorReporterFactory create(Provider<RatingController> sourceProvider,
      Provider<ErrorMessageMapper> errorProvider) {
    return new ErrorReporterFactory(sourceProvider, errorProvider);
  }

  @Override
  public RatingFeedbackViewModel get() {
    // Nothing here caches the result, so two get() calls yield two view models unless a caller
    // wraps this factory. A constructor never returns null, so no null check is done.
    return new RatingFeedbackViewModel(sourceProvider.get(), errorProvider.get());
  }
}
