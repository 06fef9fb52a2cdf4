/*
 * Supplies a LabelProvider by passing AppPreferences to
 * RepositoryModule.provideConsentPreferences. get fetches the preferences from its Provider and
 * delegates to the static provide.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.model.LabelProvider;
import app.common.prefs.AppPreferences;

public final class RepositoryModule_ProvideConsentPreferencesFactory implements Factory<LabelProvider> {
  private final RepositoryModule module;

  private final Provider<AppPreferences> provider;

  public RepositoryModule_ProvideConsentPreferencesFactory(RepositoryModule module, Provider<AppPreferences> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public LabelProvider get() {
    // Runs the module on each call, because this class caches no instance.
    return provide(module, provider.get());
  }

  public static RepositoryModule_ProvideConsentPreferencesFactory create(RepositoryModule module,
      Provider<AppPreferences> provider) {
    return new RepositoryModule_ProvideConsentPreferencesFactory(module, provider);
  }

  public static LabelProvider provide(RepositoryModule instance, AppPreferences provider) {
    // A null LabelProvider from the module throws a NullPointerException with this message, so
    // callers never receive null from this factory.
    return Preconditions.checkNotNull(instance.provideConsentPreferences(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
