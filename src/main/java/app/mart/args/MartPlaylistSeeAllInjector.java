package app.mart.args;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import th.co.selrira.features.mart.fragment.MartPlaylistSeeAllFragment;

/**
 * Assigns viewModelFactory directly, so that field must be public: the fragment is in another
 * package.
 */
public final class MartPlaylistSeeAllInjector implements MembersInjector<MartPlaylistSeeAllFragment> {

  public static void injectViewModelFactory(MartPlaylistSeeAllFragment fragment,
      ViewModelProvider.Factory viewModelFactory) {
    fragment.viewModelFactory = viewModelFactory;
  }
}
