/*
 * Dagger MembersInjector for MartShopLandingFragment. Each injectMembers call takes a
 * ViewModelProvider.Factory from the provider and passes it to the static setter, which assigns
 * the fragment's viewModelFactory field.
 */
package app.mart.args;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import th.co.selrira.features.mart.fragment.MartShopLandingFragment;

public final class MartShopLandingInjector implements MembersInjector<MartShopLandingFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MartShopLandingInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(MartShopLandingFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(MartShopLandingFragment fragment,
      ViewModelProvider.Factory viewModelFactory) {
    // Direct assignment with no null check, so callers can inject without an injector instance.
    fragment.viewModelFactory = viewModelFactory;
  }
}
