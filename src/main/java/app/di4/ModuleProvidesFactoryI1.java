/*
 * Wraps ApiServiceModule.provideMarketingPopupApi as a Factory<MarketingPopupApi>. get() resolves
 * Retrofit from the stored provider and passes it, with the module, to the static provideNonNull,
 * which calls the module and fails with NullPointerException on a null result.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import marketing.api.MarketingPopupApi;
import retrofit2.Retrofit;

public final class ModuleProvidesFactoryI1 implements Factory<MarketingPopupApi> {
    private final ApiServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ModuleProvidesFactoryI1(ApiServiceModule apiServiceModule, Provider<Retrofit> provider) {
        this.module = apiServiceModule;
        this.retrofitProvider = provider;
    }

    /**
     * Static alternative to the constructor with identical arguments; each call returns a new
     * factory.
     */
    public static ModuleProvidesFactoryI1 create(ApiServiceModule apiServiceModule, Provider<Retrofit> provider) {
        return new ModuleProvidesFactoryI1(apiServiceModule, provider);
    }

    public static MarketingPopupApi provideNonNull(ApiServiceModule apiServiceModule, Retrofit retrofit) {
        return Preconditions.checkNotNull(apiServiceModule.provideMarketingPopupApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MarketingPopupApi get() {
        return provideNonNull(this.module, this.retrofitProvider.get());
    }
}
