package app.preference.di;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import th.co.selrira.features.preference.MartPreferenceActivity;

public final class MartPreferenceActivityMembersInjector implements MembersInjector<MartPreferenceActivity> {
  /**
   * Replaces any previously set factory. The field must be public, since this class lives in
   * another package.
   */
  public static void injectViewModelFactory(MartPreferenceActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.factory = viewModelFactory;
  }
}
