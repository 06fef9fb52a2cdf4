/*
 * Dagger MembersInjector for MerchantListFragment. On each injectMembers call it takes a
 * ViewModelProvider.Factory from the provider and passes it to the static setter, which assigns
 * the fragment's viewModelFactory field.
 */
package app.mart.args;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MartBaseInjector implements MembersInjector<MerchantListFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MartBaseInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(MerchantListFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(MerchantListFragment fragment,
      ViewModelProvider.Factory viewModelFactory) {
    // Plain assignment with no null check, so it also works when called directly from a component.
    fragment.viewModelFactory = viewModelFactory;
  }
}
