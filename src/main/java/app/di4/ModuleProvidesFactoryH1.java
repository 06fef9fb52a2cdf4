package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.api4.ServiceApi;
import javax.inject.Provider;
import pi.x_2;

/**
 * Supplies ServiceApi by passing the value from retrofitProvider to
 * ApiServiceModule.provideServiceApi.
 */
public final class ModuleProvidesFactoryH1 implements Factory<ServiceApi> {
    private final ApiServiceModule module;
    private final Provider<x_2> retrofitProvider;

    public ModuleProvidesFactoryH1(ApiServiceModule apiServiceModule, Provider<x_2> provider) {
        this.module = apiServiceModule;
        this.retrofitProvider = provider;
    }

    public static ModuleProvidesFactoryH1 create(ApiServiceModule apiServiceModule, Provider<x_2> provider) {
        return new ModuleProvidesFactoryH1(apiServiceModule, provider);
    }

    /**
     * Static, so callers holding a resolved x_2 can build the value without the factory. A null
     * result throws NullPointerException.
     */
    public static ServiceApi provideNonNull(ApiServiceModule apiServiceModule, x_2 retrofit) {
        return Preconditions.checkNotNull(apiServiceModule.provideServiceApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ServiceApi get() {
        return provideNonNull(this.module, this.retrofitProvider.get());
    }
}
