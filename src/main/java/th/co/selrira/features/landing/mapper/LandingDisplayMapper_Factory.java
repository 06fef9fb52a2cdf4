/*
 * Lets Dagger build LandingDisplayMapper objects from Android Resources and AppPreferences. create
 * wraps the two providers in a factory. newInstance builds a mapper straight from values that are
 * already resolved, without going through any provider.
 */
package th.co.selrira.features.landing.mapper;

import android.content.res.Resources;

import dagger.internal.Factory;

import app.common.prefs.AppPreferences;

import javax.inject.Provider;

/**
 * Each get() builds a new LandingDisplayMapper and asks both providers again. No instance is
 * cached here.
 */
public final class LandingDisplayMapper_Factory implements Factory<LandingDisplayMapper> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<AppPreferences> preferencesHelperProvider;

  /**
   * Only stores the two providers; neither is called until get() runs.
   */
  public LandingDisplayMapper_Factory(Provider<Resources> resourcesProvider,
      Provider<AppPreferences> preferencesHelperProvider) {
    this.resourcesProvider = resourcesProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public LandingDisplayMapper get() {
    return newInstance(resourcesProvider.get(), preferencesHelperProvider.get());
  }

  public static LandingDisplayMapper_Factory create(Provider<Resources> resourcesProvider,
      Provider<AppPreferences> preferencesHelperProvider) {
    return new LandingDisplayMapper_Factory(resourcesProvider, preferencesHelperProvider);
  }

  /**
   * Static builder for callers that already have a Resources and an AppPreferences object. It
   * passes them to the constructor in that order, without null checks.
   */
  public static LandingDisplayMapper newInstance(Resources resources,
      AppPreferences preferencesHelper) {
    return new LandingDisplayMapper(resources, preferencesHelper);
  }
}
