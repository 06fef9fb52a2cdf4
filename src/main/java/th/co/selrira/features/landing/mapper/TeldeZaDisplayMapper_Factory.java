package th.co.selrira.features.landing.mapper;

import android.content.res.Resources;

import dagger.internal.Factory;

import app.common.prefs.AppPreferences;

import javax.inject.Provider;

/**
 * Each get() builds a new TeldeZaDisplayMapper and asks both providers again. No instance is
 * cached here.
 */
public final class TeldeZaDisplayMapper_Factory implements Factory<TeldeZaDisplayMapper> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<AppPreferences> preferencesHelperProvider;

  public TeldeZaDisplayMapper_Factory(Provider<Resources> resourcesProvider,
      Provider<AppPreferences> preferencesHelperProvider) {
    this.resourcesProvider = resourcesProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public TeldeZaDisplayMapper get() {
    return newInstance(resourcesProvider.get(), preferencesHelperProvider.get());
  }

  public static TeldeZaDisplayMapper_Factory create(Provider<Resources> resourcesProvider,
      Provider<AppPreferences> preferencesHelperProvider) {
    return new TeldeZaDisplayMapper_Factory(resourcesProvider, preferencesHelperProvider);
  }

  /**
   * Builds the mapper from already-resolved arguments, without going through any provider.
   */
  public static TeldeZaDisplayMapper newInstance(Resources resources,
      AppPreferences preferencesHelper) {
    return new TeldeZaDisplayMapper(resources, preferencesHelper);
  }
}
