/*
 * Dagger MembersInjector for MartProductListFragment. injectMembers resolves a
 * ViewModelProvider.Factory from the provider on each call and passes it to the static setter,
 * which stores it in the fragment's factory field.
 */
package app.mart.args;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MartContainerInjector implements MembersInjector<MartProductListFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MartContainerInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(MartProductListFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(MartProductListFragment fragment,
      ViewModelProvider.Factory viewModelFactory) {
    // The target field is named factory here, not viewModelFactory.
    fragment.factory = viewModelFactory;
  }
}
