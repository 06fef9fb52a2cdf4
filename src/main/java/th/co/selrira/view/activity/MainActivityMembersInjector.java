package th.co.selrira.view.activity;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;
import com.facebook.appevents.AppEventsLogger;

import app.analytics.AnalyticsTracker;
import analytics.AppsFlyerTracker;
import app.common.prefs.AppPreferences;
import app.common.prefs.SecureTokenStore;
import app.call.CallController;
import app.contentcards.ContentCardManager;
import app.order.DeliveryPointDraft;

import dagger.MembersInjector;

/**
 * Each method writes one dependency straight into a BaseActivity field, with no null check. It
 * overwrites any value already there. The fields are assigned directly, so they cannot be private.
 */
public final class MainActivityMembersInjector implements MembersInjector<BaseActivity> {
  public static void injectAnalyticTracker(BaseActivity instance, AnalyticsTracker analyticTracker) {
    instance.analyticTracker = analyticTracker;
  }

  public static void injectAppEventsLogger(BaseActivity instance, AppEventsLogger appEventsLogger) {
    instance.appEventsLogger = appEventsLogger;
  }

  public static void injectAppFlyerTracker(BaseActivity instance, AppsFlyerTracker appFlyerTracker) {
    instance.appFlyerTracker = appFlyerTracker;
  }

  /**
   * The field is named brazeManager, but what it stores is the ContentCardManager passed in.
   */
  public static void injectBrazeManager(BaseActivity instance, ContentCardManager brazeManager) {
    instance.brazeManager = brazeManager;
  }

  public static void injectCognitoUserPool(BaseActivity instance,
      CognitoUserPool cognitoUserPool) {
    instance.cognitoUserPool = cognitoUserPool;
  }

  public static void injectEncryptedSharedPreferenceHelper(BaseActivity instance,
      SecureTokenStore encryptedSharedPreferenceHelper) {
    instance.encryptedSharedPreferenceHelper = encryptedSharedPreferenceHelper;
  }

  public static void injectPreferencesHelper(BaseActivity instance,
      AppPreferences preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static void injectRobinhoodCall(BaseActivity instance, CallController robinhoodCall) {
    instance.robinhoodCall = robinhoodCall;
  }

  public static void injectSessionPersistCache(BaseActivity instance,
      DeliveryPointDraft sessionPersistCache) {
    instance.sessionPersistCache = sessionPersistCache;
  }
}
