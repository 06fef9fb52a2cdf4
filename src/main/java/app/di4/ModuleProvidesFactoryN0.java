/*
 * Registers a ConsentRepository with Dagger by calling RepositoryModule.provideTermsRepository
 * with an OrderService and an EntityToModelMapper. get() resolves the OrderService provider, then
 * the mapper provider, and delegates to the static provideNonNull, which invokes the module and
 * rejects a null repository with NullPointerException.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.consent7.ConsentRepository;
import app.mapper9.EntityToModelMapper;
import app.order.service.OrderService;
import javax.inject.Provider;

public final class ModuleProvidesFactoryN0 implements Factory<ConsentRepository> {
    private final RepositoryModule module;
    private final Provider<OrderService> orderServiceProvider;
    private final Provider<EntityToModelMapper> entityToModelMapperProvider;

    public ModuleProvidesFactoryN0(RepositoryModule repositoryModule, Provider<OrderService> provider, Provider<EntityToModelMapper> provider2) {
        this.module = repositoryModule;
        this.orderServiceProvider = provider;
        this.entityToModelMapperProvider = provider2;
    }

    public static ModuleProvidesFactoryN0 create(RepositoryModule repositoryModule, Provider<OrderService> provider, Provider<EntityToModelMapper> provider2) {
        return new ModuleProvidesFactoryN0(repositoryModule, provider, provider2);
    }

    /**
     * Static, so it can be used with instances already held. The arguments are forwarded
     * unchanged.
     */
    public static ConsentRepository provideNonNull(RepositoryModule repositoryModule, OrderService orderService, EntityToModelMapper entityToModelMapper) {
        return Preconditions.checkNotNull(repositoryModule.provideTermsRepository(orderService, entityToModelMapper), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ConsentRepository get() {
        // Nothing is cached: every call resolves both dependencies again and calls the module
        // anew.
        return provideNonNull(this.module, this.orderServiceProvider.get(), this.entityToModelMapperProvider.get());
    }
}
