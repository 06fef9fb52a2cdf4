/*
 * Dagger MembersInjector for MartPlaylistSeeAllFragment. Each injectMembers call takes a
 * ViewModelProvider.Factory from the provider and hands it to the static setter, which assigns the
 * fragment's viewModelFactory field.
 */
package app.mart.args;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import th.co.selrira.features.mart.fragment.MartPlaylistSeeAllFragment;

public final class MartPlaylistSeeAllInjector implements MembersInjector<MartPlaylistSeeAllFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MartPlaylistSeeAllInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(MartPlaylistSeeAllFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(MartPlaylistSeeAllFragment fragment,
      ViewModelProvider.Factory viewModelFactory) {
    // Direct assignment with no null check, so callers can inject without an injector instance.
    fragment.viewModelFactory = viewModelFactory;
  }
}
