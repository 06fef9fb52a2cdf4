package app.merchant.di;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import th.co.selrira.features.mart.activity.merchantlist.MerchantListActivity;

public final class MerchantListActivityMembersInjector implements MembersInjector<MerchantListActivity> {
  /**
   * Overwrites factory with whatever is passed, null included. The field must stay public to be
   * set from this package.
   */
  public static void injectViewModelFactory(MerchantListActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.factory = viewModelFactory;
  }
}
