/*
 * Dagger members injector that fills an activity's deep-link presenter and preferences fields. The
 * constructor stores two providers, and injectMembers asks each for a value and passes it to the
 * matching static setter, presenter first.
 */
package th.co.selrira.view.activity;

import dagger.MembersInjector;
import javax.inject.Provider;

import app.common.prefs.AppPreferences;
import app.deeplink.DeepLinkPresenter;

/**
 * Both static methods assign BaseDeeplinkActivity fields directly without null checks. A later call
 * replaces the earlier value.
 */
public final class BaseDeeplinkActivityMembersInjector implements
    MembersInjector<BaseDeeplinkActivity> {
  private final Provider<DeepLinkPresenter> baseDeeplinkPresenterProvider;

  private final Provider<AppPreferences> commonPreferencesHelperProvider;

  public BaseDeeplinkActivityMembersInjector(
      Provider<DeepLinkPresenter> baseDeeplinkPresenterProvider,
      Provider<AppPreferences> commonPreferencesHelperProvider) {
    this.baseDeeplinkPresenterProvider = baseDeeplinkPresenterProvider;
    this.commonPreferencesHelperProvider = commonPreferencesHelperProvider;
  }

  /**
   * Each call calls get() on both providers again, so injecting the same instance twice replaces
   * both fields with whatever the providers return then.
   */
  @Override
  public void injectMembers(BaseDeeplinkActivity instance) {
    injectBaseDeeplinkPresenter(instance, baseDeeplinkPresenterProvider.get());
    injectCommonPreferencesHelper(instance, commonPreferencesHelperProvider.get());
  }

  public static void injectBaseDeeplinkPresenter(BaseDeeplinkActivity instance,
      DeepLinkPresenter baseDeeplinkPresenter) {
    instance.baseDeeplinkPresenter = baseDeeplinkPresenter;
  }

  public static void injectCommonPreferencesHelper(BaseDeeplinkActivity instance,
      AppPreferences commonPreferencesHelper) {
    instance.commonPreferencesHelper = commonPreferencesHelper;
  }
}
