/*
 * Exposes ApiServiceModule.providePdpaApi as a Factory<PdpaApi>. get() resolves Retrofit from its
 * provider, and the static provideNonNull calls the module, throwing NullPointerException if the
 * module returns null.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.garribex.api.PdpaApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ModuleProvidesFactoryP1 implements Factory<PdpaApi> {
    private final ApiServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ModuleProvidesFactoryP1(ApiServiceModule apiServiceModule, Provider<Retrofit> provider) {
        this.module = apiServiceModule;
        this.retrofitProvider = provider;
    }

    public static ModuleProvidesFactoryP1 create(ApiServiceModule apiServiceModule, Provider<Retrofit> provider) {
        return new ModuleProvidesFactoryP1(apiServiceModule, provider);
    }

    public static PdpaApi provideNonNull(ApiServiceModule apiServiceModule, Retrofit retrofit) {
        return Preconditions.checkNotNull(apiServiceModule.providePdpaApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PdpaApi get() {
        // Nothing is cached, so every get() repeats the Retrofit lookup and the providePdpaApi
        // call.
        return provideNonNull(this.module, this.retrofitProvider.get());
    }
}
