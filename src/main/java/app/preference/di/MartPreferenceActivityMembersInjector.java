/*
 * Dagger members injector that assigns a ViewModelProvider.Factory to the mart preference
 * activity's factory field. injectMembers gets a value from the provider on each call, and the
 * static method assigns a given factory directly.
 */
package app.preference.di;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

import th.co.selrira.features.preference.MartPreferenceActivity;

public final class MartPreferenceActivityMembersInjector implements MembersInjector<MartPreferenceActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MartPreferenceActivityMembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(MartPreferenceActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly from another package, so factory has to be public on the activity.
   */
  public static void injectViewModelFactory(MartPreferenceActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.factory = viewModelFactory;
  }
}
