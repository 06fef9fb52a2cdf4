/*
 * Fills an AccountFragment's presenter and callController fields from two providers, reading each
 * provider once per injectMembers call.
 */
package app.inject.profile;

import dagger.MembersInjector;
import javax.inject.Provider;

import app.account.menu.MenuPresenter;

import app.call.CallController;

public final class AccountFragmentMembersInjector implements MembersInjector<AccountFragment> {
  private final Provider<MenuPresenter> presenterProvider;

  private final Provider<CallController> routerProvider;

  public AccountFragmentMembersInjector(
      Provider<MenuPresenter> presenterProvider, Provider<CallController> routerProvider) {
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public void injectMembers(AccountFragment instance) {
    // The presenter is set before the call controller; the static setters write the fields
    // directly, so those fields must be reachable from this class.
    injectPresenter(instance, presenterProvider.get());
    injectRouter(instance, routerProvider.get());
  }
  public static void injectPresenter(AccountFragment instance, MenuPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRouter(AccountFragment instance, CallController router) {
    instance.callController = router;
  }
}
