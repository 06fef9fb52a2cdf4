/*
 * Turns a Retrofit instance into a PaymentMethodApi through the module. get() pulls Retrofit from
 * its provider on each call, then uses the static null-checked path.
 */
package feature.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import app.basket.remote.PaymentMethodApi;

/**
 * Factory for PaymentMethodApi, built through PaymentModule.providePaymentService from the Retrofit
 * provider's value.
 */
public final class PaymentServiceFactory implements Factory<PaymentMethodApi>
{
    private final PaymentModule module;

    private final Provider<Retrofit> paymentConfigProvider;

    public PaymentServiceFactory(PaymentModule module, Provider<Retrofit> paymentConfigProvider)
    {
        this.module = module;
        this.paymentConfigProvider = paymentConfigProvider;
    }

    /**
     * Reads Retrofit fresh each call. The payment component caches this factory's result with
     * SingleCheck.
     */
    @Override
    public PaymentMethodApi get()
    {
        return providePaymentService(module, paymentConfigProvider.get());
    }

    public static PaymentServiceFactory create(PaymentModule module, Provider<Retrofit> paymentConfigProvider)
    {
        return new PaymentServiceFactory(module, paymentConfigProvider);
    }

    /**
     * A null PaymentMethodApi from the module throws a NullPointerException with this message.
     */
    public static PaymentMethodApi providePaymentService(PaymentModule instance, Retrofit paymentConfig)
    {
        return Preconditions.checkNotNull(instance.providePaymentService(paymentConfig),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
