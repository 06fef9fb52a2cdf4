package app.preference.di;

import androidx.lifecycle.n0_2;

import dagger.MembersInjector;

import th.co.selrira.features.preference.FoodPreferenceActivity;

public final class FoodPreferenceActivityMembersInjector implements MembersInjector<FoodPreferenceActivity> {
  /**
   * Plain assignment with no null check. The target field must remain public for this package to
   * reach it.
   */
  public static void injectViewModelFactory(FoodPreferenceActivity instance,
      n0_2.b_2 viewModelFactory) {
    instance.factory = viewModelFactory;
  }
}
