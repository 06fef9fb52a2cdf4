package app.mart.args;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import app.common.prefs.AppPreferences;

import th.co.selrira.features.mart.fragment.TelvoTraFragment;

/**
 * Writes public fields directly, because TelvoTraFragment lives in another package.
 */
public final class TelvoTraInjector implements MembersInjector<TelvoTraFragment> {
  private final ViewModelProvider.Factory viewModelFactory;

  private final AppPreferences preferencesHelper;

  public TelvoTraInjector(ViewModelProvider.Factory viewModelFactory,
      AppPreferences preferencesHelper) {
    this.viewModelFactory = viewModelFactory;
    this.preferencesHelper = preferencesHelper;
  }

  @Override
  public void injectMembers(TelvoTraFragment instance) {
    injectViewModelFactory(instance, viewModelFactory);
    injectAnalyticsTracker(instance, preferencesHelper);
  }

  public static void injectViewModelFactory(TelvoTraFragment fragment,
      ViewModelProvider.Factory viewModelFactory) {
    fragment.factory = viewModelFactory;
  }

  /**
   * Stores preferencesHelper as given, with no null check.
   */
  public static void injectAnalyticsTracker(TelvoTraFragment fragment,
      AppPreferences preferencesHelper) {
    fragment.preferencesHelper = preferencesHelper;
  }
}
