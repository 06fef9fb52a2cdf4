/*
 * Supplies a PlaceResolver to Dagger by calling RepositoryModule.provideHelpRepository with a
 * SearchRepository and a ProductMapper. get() resolves the two providers, SearchRepository first,
 * and forwards them to the static provideNonNull, which runs the module method and converts null
 * into NullPointerException.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.product.ProductMapper;
import javax.inject.Provider;
import places.PlaceResolver;
import app.search.data.SearchRepository;

public final class ModuleProvidesFactoryP0 implements Factory<PlaceResolver> {
    private final RepositoryModule module;
    private final Provider<SearchRepository> searchRepositoryProvider;
    private final Provider<ProductMapper> productMapperProvider;

    /**
     * The constructor's parameter order matches the module method. The provider element types
     * differ, so swapping them is a compile error.
     */
    public ModuleProvidesFactoryP0(RepositoryModule repositoryModule, Provider<SearchRepository> provider, Provider<ProductMapper> provider2) {
        this.module = repositoryModule;
        this.searchRepositoryProvider = provider;
        this.productMapperProvider = provider2;
    }

    public static ModuleProvidesFactoryP0 create(RepositoryModule repositoryModule, Provider<SearchRepository> provider, Provider<ProductMapper> provider2) {
        return new ModuleProvidesFactoryP0(repositoryModule, provider, provider2);
    }

    public static PlaceResolver provideNonNull(RepositoryModule repositoryModule, SearchRepository searchRepository, ProductMapper productMapper) {
        return Preconditions.checkNotNull(repositoryModule.provideHelpRepository(searchRepository, productMapper), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PlaceResolver get() {
        // Each call resolves both inputs again and calls the module afresh.
        return provideNonNull(this.module, this.searchRepositoryProvider.get(), this.productMapperProvider.get());
    }
}
