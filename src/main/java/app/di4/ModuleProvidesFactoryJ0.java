/*
 * Produces a Loader for Dagger through RepositoryModule.provideLandingMerchantRepository, fed with
 * a RequestRepository and a NoArgFactory. get() resolves those two providers and forwards them to
 * the static provideNonNull. The module call happens there, and a null return becomes a
 * NullPointerException with a fixed message.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.di.providers.RequestRepository;
import app.network3.Loader;
import factory.noarg.NoArgFactory;
import javax.inject.Provider;

public final class ModuleProvidesFactoryJ0 implements Factory<Loader> {
    private final RepositoryModule module;
    private final Provider<RequestRepository> requestRepositoryProvider;
    private final Provider<NoArgFactory> noArgFactoryProvider;

    public ModuleProvidesFactoryJ0(RepositoryModule repositoryModule, Provider<RequestRepository> provider, Provider<NoArgFactory> provider2) {
        this.module = repositoryModule;
        this.requestRepositoryProvider = provider;
        this.noArgFactoryProvider = provider2;
    }

    public static ModuleProvidesFactoryJ0 create(RepositoryModule repositoryModule, Provider<RequestRepository> provider, Provider<NoArgFactory> provider2) {
        return new ModuleProvidesFactoryJ0(repositoryModule, provider, provider2);
    }

    public static Loader provideNonNull(RepositoryModule repositoryModule, RequestRepository requestRepository, NoArgFactory noArgFactory) {
        return Preconditions.checkNotNull(repositoryModule.provideLandingMerchantRepository(requestRepository, noArgFactory), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Loader get() {
        // Both dependencies are resolved afresh on every call, before the module method runs, and
        // nothing here keeps the Loader produced.
        return provideNonNull(this.module, this.requestRepositoryProvider.get(), this.noArgFactoryProvider.get());
    }
}
