/*
 * Turns ApiServiceModule.provideRetryApi into a Factory<RetryApi>. get() resolves Retrofit from
 * the stored provider, and the static provideNonNull calls the module and fails with
 * NullPointerException on null.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.api6.RetryApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ModuleProvidesFactoryN1 implements Factory<RetryApi> {
    private final ApiServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ModuleProvidesFactoryN1(ApiServiceModule apiServiceModule, Provider<Retrofit> provider) {
        this.module = apiServiceModule;
        this.retrofitProvider = provider;
    }

    public static ModuleProvidesFactoryN1 create(ApiServiceModule apiServiceModule, Provider<Retrofit> provider) {
        return new ModuleProvidesFactoryN1(apiServiceModule, provider);
    }

    public static RetryApi provideNonNull(ApiServiceModule apiServiceModule, Retrofit retrofit) {
        return Preconditions.checkNotNull(apiServiceModule.provideRetryApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RetryApi get() {
        // Runs the module method on every call, so three get() calls mean three Retrofit lookups
        // and three provideRetryApi calls.
        return provideNonNull(this.module, this.retrofitProvider.get());
    }
}
