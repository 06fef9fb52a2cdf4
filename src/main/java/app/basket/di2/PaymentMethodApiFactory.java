/*
 * Builds the PaymentMethodApi from Retrofit through PaymentModule.providePaymentApi, rejecting a
 * null result.
 */
package app.basket.di2;

import app.basket.remote.PaymentMethodApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PaymentMethodApiFactory implements Factory<PaymentMethodApi> {
  private final PaymentModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PaymentMethodApiFactory(PaymentModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentMethodApi get() {
    // Reads Retrofit on every call with no caching; BasketComponent2 wraps this factory in
    // SingleCheck.
    return providePaymentMethodApi(module, retrofitProvider.get());
  }

  public static PaymentMethodApiFactory create(PaymentModule module, Provider<Retrofit> retrofitProvider) {
    return new PaymentMethodApiFactory(module, retrofitProvider);
  }

  /**
   * A null API from the module throws NullPointerException with the given message.
   */
  public static PaymentMethodApi providePaymentMethodApi(PaymentModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.providePaymentApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
