/*
 * Supplies the PaymentMethodApi by passing the ApiClient from its provider to
 * RatingApiModule.provideRatingApi once per get, turning a null result into a
 * NullPointerException; DaggerRatingAndTippingComponent caches it with SingleCheck as tipProvider.
 */
package app.inject.pelnerix;

import app.basket.remote.PaymentMethodApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import network.ApiClient;

public final class TipProviderFactory implements Factory<PaymentMethodApi> {
  private final RatingApiModule ratingApiModule;

  private final Provider<ApiClient> retrofitProvider;

  public TipProviderFactory(RatingApiModule ratingApiModule,
      Provider<ApiClient> retrofitProvider) {
    this.ratingApiModule = ratingApiModule;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentMethodApi get() {
    return provideTipService(ratingApiModule, retrofitProvider.get());
  }

  public static TipProviderFactory create(RatingApiModule ratingApiModule,
      Provider<ApiClient> retrofitProvider) {
    return new TipProviderFactory(ratingApiModule, retrofitProvider);
  }

  /**
   * The static form lets the module be called without a factory instance.
   */
  public static PaymentMethodApi provideTipService(RatingApiModule instance, ApiClient retrofit) {
    return Preconditions.checkNotNull(instance.provideRatingApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
