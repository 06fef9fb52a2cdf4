/*
 * Adapts ApiServiceModule.providePaymentMethodApi into a Factory<PaymentMethodApi>. get() obtains
 * Retrofit from its provider and calls the static provideNonNull, which runs the module method and
 * throws NullPointerException if it returns null.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.payment5.PaymentMethodApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ModuleProvidesFactoryL1 implements Factory<PaymentMethodApi> {
    private final ApiServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ModuleProvidesFactoryL1(ApiServiceModule apiServiceModule, Provider<Retrofit> provider) {
        this.module = apiServiceModule;
        this.retrofitProvider = provider;
    }

    public static ModuleProvidesFactoryL1 create(ApiServiceModule apiServiceModule, Provider<Retrofit> provider) {
        return new ModuleProvidesFactoryL1(apiServiceModule, provider);
    }

    /**
     * Callable without a factory instance, for example when a Retrofit is already at hand.
     */
    public static PaymentMethodApi provideNonNull(ApiServiceModule apiServiceModule, Retrofit retrofit) {
        return Preconditions.checkNotNull(apiServiceModule.providePaymentMethodApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PaymentMethodApi get() {
        return provideNonNull(this.module, this.retrofitProvider.get());
    }
}
