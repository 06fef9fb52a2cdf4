/*
 * Fills the viewModelFactory field of a ShopItemSearchResultFragment with a factory taken from the
 * provider.
 */
package injection;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragmentInjector implements MembersInjector<ShopItemSearchResultFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseFragmentInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(ShopItemSearchResultFragment instance) {
    // The provider is asked again for each injected fragment, so whether two fragments share one
    // factory depends on that provider.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so code that already holds a factory can assign it without a provider; the direct
   * field write needs viewModelFactory to be non-private.
   */
  public static void injectViewModelFactory(ShopItemSearchResultFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
