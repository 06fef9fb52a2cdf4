package th.co.selrira.common.base;

import app.order.DeliveryPointDraft;

import analytics.FirebaseEventLogger;

import app.common.prefs.AppPreferences;
import app.common.prefs.SecureTokenStore;

import app.contentcards.ContentCardManager;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;

import dagger.MembersInjector;

/**
 * Static setters for BaseFragment fields, one per dependency. Each is a plain field write with no
 * null check, and the last call wins. Unlike the activity injector, there is no
 * setAppFlyerTracker.
 */
public final class BaseDependenciesInjector implements MembersInjector<BaseFragment> {
  public static void setAnalyticTracker(BaseFragment instance, FirebaseEventLogger analyticTracker) {
    instance.analyticTracker = analyticTracker;
  }

  public static void setBrazeManager(BaseFragment instance, ContentCardManager brazeManager) {
    instance.brazeManager = brazeManager;
  }

  public static void setCognitoUserPool(BaseFragment instance, CognitoUserPool cognitoUserPool) {
    instance.cognitoUserPool = cognitoUserPool;
  }

  public static void setEncryptedSharedPreferenceHelper(BaseFragment instance,
      SecureTokenStore encryptedSharedPreferenceHelper) {
    instance.encryptedSharedPreferenceHelper = encryptedSharedPreferenceHelper;
  }

  public static void setPreferencesHelper(BaseFragment instance,
      AppPreferences preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static void setSessionPersistCache(BaseFragment instance,
      DeliveryPointDraft sessionPersistCache) {
    instance.sessionPersistCache = sessionPersistCache;
  }
}
