/*
 * Dagger members injector for MartLandingFragment. injectMembers writes the view-model factory
 * into the fragment's factory field and the preferences object into its preferencesHelper field,
 * through injectAnalyticsTracker. The static methods let each field be set on its own, and both
 * fields must be accessible from this package for the assignments to compile.
 */
package app.mart.args;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import app.common.prefs.AppPreferences;

import th.co.selrira.features.mart.fragment.MartLandingFragment;

public final class MartLandingInjector implements MembersInjector<MartLandingFragment> {
  private final ViewModelProvider.Factory viewModelFactory;

  private final AppPreferences preferencesHelper;

  public MartLandingInjector(ViewModelProvider.Factory viewModelFactory,
      AppPreferences preferencesHelper) {
    this.viewModelFactory = viewModelFactory;
    this.preferencesHelper = preferencesHelper;
  }

  @Override
  public void injectMembers(MartLandingFragment instance) {
    // The two calls write separate fields, so their order has no effect on the result.
    injectViewModelFactory(instance, viewModelFactory);
    injectAnalyticsTracker(instance, preferencesHelper);
  }

  public static void injectViewModelFactory(MartLandingFragment fragment,
      ViewModelProvider.Factory viewModelFactory) {
    fragment.factory = viewModelFactory;
  }

  public static void injectAnalyticsTracker(MartLandingFragment fragment,
      AppPreferences preferencesHelper) {
    fragment.preferencesHelper = preferencesHelper;
  }
}
