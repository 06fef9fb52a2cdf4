/*
 * Supplies a ContactRepository by passing a RemoteRepository and a ContactLocalSource to
 * RepositoryModule.provideAddressEntityRepository. get resolves the remote source first, then the
 * local one, and forwards both to the static provide.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import domain.repository.ContactRepository;
import app.contact.local.ContactLocalSource;
import app.remote2.RemoteRepository;

public final class RepositoryModule_ProvideAddressEntityRepositoryFactory implements Factory<ContactRepository> {
  private final RepositoryModule module;

  /**
   * Remote dependency, resolved through its Provider each time get is called.
   */
  private final Provider<RemoteRepository> provider;

  private final Provider<ContactLocalSource> secondProvider;

  public RepositoryModule_ProvideAddressEntityRepositoryFactory(RepositoryModule module, Provider<RemoteRepository> provider,
      Provider<ContactLocalSource> secondProvider) {
    this.module = module;
    this.provider = provider;
    this.secondProvider = secondProvider;
  }

  @Override
  public ContactRepository get() {
    return provide(module, provider.get(), secondProvider.get());
  }

  public static RepositoryModule_ProvideAddressEntityRepositoryFactory create(RepositoryModule module,
      Provider<RemoteRepository> provider, Provider<ContactLocalSource> secondProvider) {
    // Only stores the three arguments; neither source is resolved here.
    return new RepositoryModule_ProvideAddressEntityRepositoryFactory(module, provider, secondProvider);
  }

  public static ContactRepository provide(RepositoryModule instance, RemoteRepository provider,
      ContactLocalSource secondProvider) {
    // The module receives the two sources in remote, then local order. A null ContactRepository
    // from it throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAddressEntityRepository(provider, secondProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
