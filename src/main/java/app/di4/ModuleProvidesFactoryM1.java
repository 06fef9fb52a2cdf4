package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.ordering.api3.OrderCancelApi;
import javax.inject.Provider;
import pi.x_2;

/**
 * Supplies OrderCancelApi from provideOrderCancelApi. Each get() asks retrofitProvider again and
 * calls the module method anew.
 */
public final class ModuleProvidesFactoryM1 implements Factory<OrderCancelApi> {
    private final ApiServiceModule module;
    private final Provider<x_2> retrofitProvider;

    public ModuleProvidesFactoryM1(ApiServiceModule apiServiceModule, Provider<x_2> provider) {
        this.module = apiServiceModule;
        this.retrofitProvider = provider;
    }

    public static ModuleProvidesFactoryM1 create(ApiServiceModule apiServiceModule, Provider<x_2> provider) {
        return new ModuleProvidesFactoryM1(apiServiceModule, provider);
    }

    /**
     * The module method must not return null; a null throws NullPointerException with the message
     * below.
     */
    public static OrderCancelApi provideNonNull(ApiServiceModule apiServiceModule, x_2 retrofit) {
        return Preconditions.checkNotNull(apiServiceModule.provideOrderCancelApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public OrderCancelApi get() {
        return provideNonNull(this.module, this.retrofitProvider.get());
    }
}
