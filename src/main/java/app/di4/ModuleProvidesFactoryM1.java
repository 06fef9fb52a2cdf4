/*
 * Exposes ApiServiceModule.provideOrderCancelApi as a Factory<OrderCancelApi>. The single Retrofit
 * provider is resolved in get(), and the static provideNonNull passes it to the module and turns a
 * null result into NullPointerException.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.ordering.api3.OrderCancelApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ModuleProvidesFactoryM1 implements Factory<OrderCancelApi> {
    private final ApiServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ModuleProvidesFactoryM1(ApiServiceModule apiServiceModule, Provider<Retrofit> provider) {
        this.module = apiServiceModule;
        this.retrofitProvider = provider;
    }

    /**
     * Equivalent to the constructor; each call returns a new factory holding the given module and
     * provider.
     */
    public static ModuleProvidesFactoryM1 create(ApiServiceModule apiServiceModule, Provider<Retrofit> provider) {
        return new ModuleProvidesFactoryM1(apiServiceModule, provider);
    }

    public static OrderCancelApi provideNonNull(ApiServiceModule apiServiceModule, Retrofit retrofit) {
        return Preconditions.checkNotNull(apiServiceModule.provideOrderCancelApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public OrderCancelApi get() {
        return provideNonNull(this.module, this.retrofitProvider.get());
    }
}
