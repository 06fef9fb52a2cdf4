package th.co.selrira.view.activity;

import dagger.MembersInjector;

import app.common.prefs.AppPreferences;
import app.deeplink.DeepLinkPresenter;

/**
 * Both methods assign BaseDeeplinkActivity fields directly without null checks. A later call
 * replaces the earlier value.
 */
public final class BaseDeeplinkActivityMembersInjector implements
    MembersInjector<BaseDeeplinkActivity> {
  public static void injectBaseDeeplinkPresenter(BaseDeeplinkActivity instance,
      DeepLinkPresenter baseDeeplinkPresenter) {
    instance.baseDeeplinkPresenter = baseDeeplinkPresenter;
  }

  public static void injectCommonPreferencesHelper(BaseDeeplinkActivity instance,
      AppPreferences commonPreferencesHelper) {
    instance.commonPreferencesHelper = commonPreferencesHelper;
  }
}
