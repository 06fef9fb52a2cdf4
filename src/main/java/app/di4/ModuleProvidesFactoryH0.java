/*
 * Adapts RepositoryModule.provideMerchantRepository to Dagger's Factory interface so the graph can
 * obtain an AuthenticationProvider. get() pulls a CustomerProfileRepository and an EntityMapper
 * from the two stored providers and hands them to the static provideNonNull, which calls the
 * module and rejects a null result.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.basket.di.CustomerProfileRepository;
import app.mapper2.EntityMapper;
import javax.inject.Provider;
import provider.AuthenticationProvider;

public final class ModuleProvidesFactoryH0 implements Factory<AuthenticationProvider> {
    private final RepositoryModule module;
    private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;
    private final Provider<EntityMapper> entityMapperProvider;

    public ModuleProvidesFactoryH0(RepositoryModule repositoryModule, Provider<CustomerProfileRepository> provider, Provider<EntityMapper> provider2) {
        this.module = repositoryModule;
        this.customerProfileRepositoryProvider = provider;
        this.entityMapperProvider = provider2;
    }

    public static ModuleProvidesFactoryH0 create(RepositoryModule repositoryModule, Provider<CustomerProfileRepository> provider, Provider<EntityMapper> provider2) {
        return new ModuleProvidesFactoryH0(repositoryModule, provider, provider2);
    }

    /**
     * Usable without a factory instance. The module method runs on every call, and
     * Preconditions.checkNotNull throws NullPointerException with the fixed message if it returns
     * null.
     */
    public static AuthenticationProvider provideNonNull(RepositoryModule repositoryModule, CustomerProfileRepository customerProfileRepository, EntityMapper entityMapper) {
        return Preconditions.checkNotNull(repositoryModule.provideMerchantRepository(customerProfileRepository, entityMapper), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AuthenticationProvider get() {
        // Java evaluates arguments left to right, so the CustomerProfileRepository provider is
        // queried before the EntityMapper one. If the first throws, neither the second provider
        // nor the module is reached.
        return provideNonNull(this.module, this.customerProfileRepositoryProvider.get(), this.entityMapperProvider.get());
    }
}
