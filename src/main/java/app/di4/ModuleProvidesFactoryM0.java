/*
 * Supplies a QuoteSource to Dagger via RepositoryModule.provideProfileRepository, which receives a
 * ServiceGateway and a SearchResultMapper. get() resolves both providers in that order and
 * forwards the values to the static provideNonNull, where the module call is made and a null
 * return throws NullPointerException.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.search.mapper2.SearchResultMapper;
import app.service4.ServiceGateway;
import javax.inject.Provider;
import quote.QuoteSource;

public final class ModuleProvidesFactoryM0 implements Factory<QuoteSource> {
    private final RepositoryModule module;
    private final Provider<ServiceGateway> serviceGatewayProvider;
    private final Provider<SearchResultMapper> searchResultMapperProvider;

    /**
     * Only stores its arguments. A null provider is accepted here and fails when get() calls it.
     */
    public ModuleProvidesFactoryM0(RepositoryModule repositoryModule, Provider<ServiceGateway> provider, Provider<SearchResultMapper> provider2) {
        this.module = repositoryModule;
        this.serviceGatewayProvider = provider;
        this.searchResultMapperProvider = provider2;
    }

    public static ModuleProvidesFactoryM0 create(RepositoryModule repositoryModule, Provider<ServiceGateway> provider, Provider<SearchResultMapper> provider2) {
        return new ModuleProvidesFactoryM0(repositoryModule, provider, provider2);
    }

    public static QuoteSource provideNonNull(RepositoryModule repositoryModule, ServiceGateway serviceGateway, SearchResultMapper searchResultMapper) {
        return Preconditions.checkNotNull(repositoryModule.provideProfileRepository(serviceGateway, searchResultMapper), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public QuoteSource get() {
        // Two get() calls mean two module calls and two lookups per provider.
        return provideNonNull(this.module, this.serviceGatewayProvider.get(), this.searchResultMapperProvider.get());
    }
}
