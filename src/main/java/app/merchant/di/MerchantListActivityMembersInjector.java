/*
 * Dagger members injector that assigns a ViewModelProvider.Factory to the merchant list activity's
 * factory field. injectMembers gets a value from the provider on each call, and the static method
 * assigns a given factory directly.
 */
package app.merchant.di;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import th.co.selrira.features.mart.activity.merchantlist.MerchantListActivity;

public final class MerchantListActivityMembersInjector implements MembersInjector<MerchantListActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MerchantListActivityMembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(MerchantListActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
  /**
   * Writes the field directly from another package, so factory has to be public on the activity.
   */
  public static void injectViewModelFactory(MerchantListActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.factory = viewModelFactory;
  }
}
