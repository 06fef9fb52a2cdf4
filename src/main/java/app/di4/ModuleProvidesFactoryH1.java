/*
 * Exposes ApiServiceModule.provideServiceApi as a Dagger Factory<ServiceApi>. The factory keeps
 * the module and a Retrofit provider; get() resolves Retrofit and passes it with the module to the
 * static provideNonNull, which makes the module call.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.api4.ServiceApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ModuleProvidesFactoryH1 implements Factory<ServiceApi> {
    private final ApiServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ModuleProvidesFactoryH1(ApiServiceModule apiServiceModule, Provider<Retrofit> provider) {
        this.module = apiServiceModule;
        this.retrofitProvider = provider;
    }

    public static ModuleProvidesFactoryH1 create(ApiServiceModule apiServiceModule, Provider<Retrofit> provider) {
        return new ModuleProvidesFactoryH1(apiServiceModule, provider);
    }

    /**
     * Static, so callers holding a resolved Retrofit can build the value without the factory. A null
     * result throws NullPointerException.
     */
    public static ServiceApi provideNonNull(ApiServiceModule apiServiceModule, Retrofit retrofit) {
        return Preconditions.checkNotNull(apiServiceModule.provideServiceApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ServiceApi get() {
        // Nothing is cached here: three get() calls mean three Retrofit lookups and three
        // provideServiceApi calls, whatever scope the Retrofit binding itself has.
        return provideNonNull(this.module, this.retrofitProvider.get());
    }
}
