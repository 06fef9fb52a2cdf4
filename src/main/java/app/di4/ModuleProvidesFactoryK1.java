/*
 * Exposes ApiServiceModule.provideCustomerLandingApi as a Factory<CustomerLandingApi>. get()
 * resolves Retrofit from the stored provider, then the static provideNonNull invokes the module
 * and converts a null return into NullPointerException.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.landing.api.CustomerLandingApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ModuleProvidesFactoryK1 implements Factory<CustomerLandingApi> {
    private final ApiServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ModuleProvidesFactoryK1(ApiServiceModule apiServiceModule, Provider<Retrofit> provider) {
        this.module = apiServiceModule;
        this.retrofitProvider = provider;
    }

    public static ModuleProvidesFactoryK1 create(ApiServiceModule apiServiceModule, Provider<Retrofit> provider) {
        return new ModuleProvidesFactoryK1(apiServiceModule, provider);
    }

    public static CustomerLandingApi provideNonNull(ApiServiceModule apiServiceModule, Retrofit retrofit) {
        return Preconditions.checkNotNull(apiServiceModule.provideCustomerLandingApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CustomerLandingApi get() {
        // Retrofit is looked up again on every call, so two get() calls give two module calls.
        return provideNonNull(this.module, this.retrofitProvider.get());
    }
}
