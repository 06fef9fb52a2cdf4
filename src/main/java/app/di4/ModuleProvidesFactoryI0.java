/*
 * Binds ApiService for Dagger by calling RepositoryModule.provideRatingRepository with a
 * ServiceClient and a ModelMapper. get() fetches both from their providers, in that order, then
 * delegates to the static provideNonNull, which turns a null module result into
 * NullPointerException.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.popup.ServiceClient;
import app.mapper7.ModelMapper;
import javax.inject.Provider;
import network.api2.ApiService;

public final class ModuleProvidesFactoryI0 implements Factory<ApiService> {
    private final RepositoryModule module;
    private final Provider<ServiceClient> serviceClientProvider;
    private final Provider<ModelMapper> modelMapperProvider;

    /**
     * The constructor only stores its arguments. A null module or provider is not rejected here
     * and surfaces as NullPointerException on the first get().
     */
    public ModuleProvidesFactoryI0(RepositoryModule repositoryModule, Provider<ServiceClient> provider, Provider<ModelMapper> provider2) {
        this.module = repositoryModule;
        this.serviceClientProvider = provider;
        this.modelMapperProvider = provider2;
    }

    public static ModuleProvidesFactoryI0 create(RepositoryModule repositoryModule, Provider<ServiceClient> provider, Provider<ModelMapper> provider2) {
        return new ModuleProvidesFactoryI0(repositoryModule, provider, provider2);
    }

    public static ApiService provideNonNull(RepositoryModule repositoryModule, ServiceClient serviceClient, ModelMapper modelMapper) {
        return Preconditions.checkNotNull(repositoryModule.provideRatingRepository(serviceClient, modelMapper), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ApiService get() {
        return provideNonNull(this.module, this.serviceClientProvider.get(), this.modelMapperProvider.get());
    }
}
