package app.preference.di;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import th.co.selrira.features.preference.FoodPreferenceActivity;

public final class FoodPreferenceActivityMembersInjector implements MembersInjector<FoodPreferenceActivity> {
  /**
   * Plain assignment with no null check. The target field must remain public for this package to
   * reach it.
   */
  public static void injectViewModelFactory(FoodPreferenceActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.factory = viewModelFactory;
  }
}
