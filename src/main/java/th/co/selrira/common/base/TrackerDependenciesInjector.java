package th.co.selrira.common.base;

import app.order.DeliveryPointDraft;

import analytics.AppsFlyerTracker;
import analytics.FirebaseEventLogger;

import app.common.prefs.AppPreferences;
import app.common.prefs.SecureTokenStore;

import app.contentcards.ContentCardManager;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;

import dagger.MembersInjector;

/**
 * Static setters that write BaseActivity fields directly. Each call overwrites the field with
 * whatever is passed, null included, with no check.
 */
public final class TrackerDependenciesInjector implements MembersInjector<BaseActivity> {
  public static void setAnalyticTracker(BaseActivity instance,
      FirebaseEventLogger analyticTracker) {
    instance.analyticTracker = analyticTracker;
  }

  /**
   * BaseDependenciesInjector has no matching setter, so only this injector sets appFlyerTracker.
   */
  public static void setAppFlyerTracker(BaseActivity instance, AppsFlyerTracker appFlyerTracker) {
    instance.appFlyerTracker = appFlyerTracker;
  }

  public static void setBrazeManager(BaseActivity instance, ContentCardManager brazeManager) {
    instance.brazeManager = brazeManager;
  }

  public static void setCognitoUserPool(BaseActivity instance, CognitoUserPool cognitoUserPool) {
    instance.cognitoUserPool = cognitoUserPool;
  }

  public static void setEncryptedSharedPreferenceHelper(BaseActivity instance,
      SecureTokenStore encryptedSharedPreferenceHelper) {
    instance.encryptedSharedPreferenceHelper = encryptedSharedPreferenceHelper;
  }

  public static void setPreferencesHelper(BaseActivity instance, AppPreferences preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static void setSessionPersistCache(BaseActivity instance,
      DeliveryPointDraft sessionPersistCache) {
    instance.sessionPersistCache = sessionPersistCache;
  }
}
