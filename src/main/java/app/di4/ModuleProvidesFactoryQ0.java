/*
 * Produces a ChannelRepository for Dagger from RepositoryModule.provideMyConsentRepository, which
 * takes a ServiceGateway and a LandingItemMapper. get() resolves them in that order and passes
 * them, with the module, to the static provideNonNull. That method makes the module call and turns
 * a null return into NullPointerException.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.basket.injection.ServiceGateway;
import app.injection.plain.LandingItemMapper;
import app.repository3.ChannelRepository;
import javax.inject.Provider;

public final class ModuleProvidesFactoryQ0 implements Factory<ChannelRepository> {
    private final RepositoryModule module;
    private final Provider<ServiceGateway> serviceGatewayProvider;
    private final Provider<LandingItemMapper> landingItemMapperProvider;

    public ModuleProvidesFactoryQ0(RepositoryModule repositoryModule, Provider<ServiceGateway> provider, Provider<LandingItemMapper> provider2) {
        this.module = repositoryModule;
        this.serviceGatewayProvider = provider;
        this.landingItemMapperProvider = provider2;
    }

    public static ModuleProvidesFactoryQ0 create(RepositoryModule repositoryModule, Provider<ServiceGateway> provider, Provider<LandingItemMapper> provider2) {
        return new ModuleProvidesFactoryQ0(repositoryModule, provider, provider2);
    }

    /**
     * The ServiceGateway here is app.basket.injection.ServiceGateway, a different type from the
     * app.service4 one that ModuleProvidesFactoryM0 uses, so the two factories' inputs are not
     * interchangeable.
     */
    public static ChannelRepository provideNonNull(RepositoryModule repositoryModule, ServiceGateway serviceGateway, LandingItemMapper landingItemMapper) {
        return Preconditions.checkNotNull(repositoryModule.provideMyConsentRepository(serviceGateway, landingItemMapper), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ChannelRepository get() {
        return provideNonNull(this.module, this.serviceGatewayProvider.get(), this.landingItemMapperProvider.get());
    }
}
