package app.mart.args;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

/**
 * MartProductListFragment is in this package, so factory needs at least package-private access.
 */
public final class MartContainerInjector implements MembersInjector<MartProductListFragment> {

  public static void injectViewModelFactory(MartProductListFragment fragment,
      ViewModelProvider.Factory viewModelFactory) {
    fragment.factory = viewModelFactory;
  }
}
