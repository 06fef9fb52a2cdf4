/*
 * Provides an OrderDataSource for Dagger through RepositoryModule.provideSupportRepository, using
 * a SingleFactory and an OrderEntityMapper. get() resolves the SingleFactory first and the mapper
 * second, then passes both with the module to the static provideNonNull, which makes the module
 * call and rejects null.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.factories.singleton.OrderEntityMapper;
import app.order.source.OrderDataSource;
import factory.single.SingleFactory;
import javax.inject.Provider;

public final class ModuleProvidesFactoryO0 implements Factory<OrderDataSource> {
    private final RepositoryModule module;
    private final Provider<SingleFactory> singleFactoryProvider;
    private final Provider<OrderEntityMapper> orderEntityMapperProvider;

    /**
     * Stores the module and providers without checks. A null here only shows up as
     * NullPointerException inside get().
     */
    public ModuleProvidesFactoryO0(RepositoryModule repositoryModule, Provider<SingleFactory> provider, Provider<OrderEntityMapper> provider2) {
        this.module = repositoryModule;
        this.singleFactoryProvider = provider;
        this.orderEntityMapperProvider = provider2;
    }

    public static ModuleProvidesFactoryO0 create(RepositoryModule repositoryModule, Provider<SingleFactory> provider, Provider<OrderEntityMapper> provider2) {
        return new ModuleProvidesFactoryO0(repositoryModule, provider, provider2);
    }

    public static OrderDataSource provideNonNull(RepositoryModule repositoryModule, SingleFactory singleFactory, OrderEntityMapper orderEntityMapper) {
        return Preconditions.checkNotNull(repositoryModule.provideSupportRepository(singleFactory, orderEntityMapper), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public OrderDataSource get() {
        // An exception from the SingleFactory provider stops the call before the mapper is
        // resolved.
        return provideNonNull(this.module, this.singleFactoryProvider.get(), this.orderEntityMapperProvider.get());
    }
}
