/*
 * Connects ApiServiceModule.provideLandingMerchantApi to Dagger as a Factory<LandingMerchantApi>.
 * Its only input besides the module is a Retrofit provider. get() resolves it and hands it, with
 * the module, to the static provideNonNull, which performs the call and rejects null.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.api5.LandingMerchantApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ModuleProvidesFactoryJ1 implements Factory<LandingMerchantApi> {
    private final ApiServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ModuleProvidesFactoryJ1(ApiServiceModule apiServiceModule, Provider<Retrofit> provider) {
        this.module = apiServiceModule;
        this.retrofitProvider = provider;
    }

    public static ModuleProvidesFactoryJ1 create(ApiServiceModule apiServiceModule, Provider<Retrofit> provider) {
        return new ModuleProvidesFactoryJ1(apiServiceModule, provider);
    }

    /**
     * Callers that already hold a Retrofit can use this directly and skip the provider lookup.
     */
    public static LandingMerchantApi provideNonNull(ApiServiceModule apiServiceModule, Retrofit retrofit) {
        return Preconditions.checkNotNull(apiServiceModule.provideLandingMerchantApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LandingMerchantApi get() {
        return provideNonNull(this.module, this.retrofitProvider.get());
    }
}
