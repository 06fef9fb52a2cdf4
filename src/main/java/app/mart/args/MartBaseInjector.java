package app.mart.args;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

/**
 * MerchantListFragment is in this package, so package-private access to viewModelFactory suffices.
 */
public final class MartBaseInjector implements MembersInjector<MerchantListFragment> {

  public static void injectViewModelFactory(MerchantListFragment fragment,
      ViewModelProvider.Factory viewModelFactory) {
    fragment.viewModelFactory = viewModelFactory;
  }
}
