/*
 * Supplies a SearchHistoryStore by calling RepositoryModule.provideEncryptedPreferencesRepository
 * with a SecureTokenStore drawn from its Provider. get delegates to the static provide, which
 * rejects a null result.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.model.SearchHistoryStore;
import app.common.prefs.SecureTokenStore;

public final class RepositoryModule_ProvideEncryptedPreferencesRepositoryFactory implements Factory<SearchHistoryStore> {
  private final RepositoryModule module;

  /**
   * Looked up only inside get, so building this factory does not create the SecureTokenStore.
   */
  private final Provider<SecureTokenStore> provider;

  public RepositoryModule_ProvideEncryptedPreferencesRepositoryFactory(RepositoryModule module, Provider<SecureTokenStore> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SearchHistoryStore get() {
    return provide(module, provider.get());
  }

  public static RepositoryModule_ProvideEncryptedPreferencesRepositoryFactory create(RepositoryModule module,
      Provider<SecureTokenStore> provider) {
    return new RepositoryModule_ProvideEncryptedPreferencesRepositoryFactory(module, provider);
  }

  /**
   * Usable without a factory when a SecureTokenStore is already available; the module receives
   * that same reference.
   */
  public static SearchHistoryStore provide(RepositoryModule instance,
      SecureTokenStore provider) {
    return Preconditions.checkNotNull(instance.provideEncryptedPreferencesRepository(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
