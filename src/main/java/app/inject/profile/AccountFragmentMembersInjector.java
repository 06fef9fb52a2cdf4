package app.inject.profile;

import dagger.MembersInjector;

import app.account.menu.MenuPresenter;

import app.call.CallController;

public final class AccountFragmentMembersInjector implements MembersInjector<AccountFragment> {
  /**
   * Sets the field directly, with no null check. The two injectors touch different fields, so
   * either may run first.
   */
  public static void injectPresenter(AccountFragment instance, MenuPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRouter(AccountFragment instance, CallController router) {
    instance.callController = router;
  }
}
