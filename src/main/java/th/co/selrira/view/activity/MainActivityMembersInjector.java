/*
 * Dagger members injector for BaseActivity. The constructor keeps nine providers, and
 * injectMembers pulls one value from each and passes it to a static setter that assigns the
 * matching field. Analytics loggers, the Cognito user pool, two preference stores, a call
 * controller, a content-card manager and a delivery point draft all reach the activity this way.
 * The providers are read only inside injectMembers, so nothing is fetched until injection.
 */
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
import javax.inject.Provider;

/**
 * Each static method writes one dependency straight into a BaseActivity field, with no null check. It
 * overwrites any value already there. The fields are assigned directly, so they cannot be private.
 */
public final class MainActivityMembersInjector implements MembersInjector<BaseActivity> {
  /**
   * One provider per injected field; get() is called on each only during injectMembers, never in
   * the constructor.
   */
  private final Provider<AnalyticsTracker> analyticTrackerProvider;
  private final Provider<AppEventsLogger> appEventsLoggerProvider;
  private final Provider<AppsFlyerTracker> appFlyerTrackerProvider;
  private final Provider<ContentCardManager> brazeManagerProvider;
  private final Provider<CognitoUserPool> cognitoUserPoolProvider;
  private final Provider<SecureTokenStore> encryptedSharedPreferenceHelperProvider;
  private final Provider<AppPreferences> preferencesHelperProvider;
  private final Provider<CallController> robinhoodCallProvider;
  private final Provider<DeliveryPointDraft> sessionPersistCacheProvider;

  /**
   * Parameters follow the alphabetical order of the field names. Each Provider is typed, so two
   * swapped arguments of different types fail to compile.
   */
  public MainActivityMembersInjector(Provider<AnalyticsTracker> analyticTrackerProvider,
      Provider<AppEventsLogger> appEventsLoggerProvider,
      Provider<AppsFlyerTracker> appFlyerTrackerProvider,
      Provider<ContentCardManager> brazeManagerProvider,
      Provider<CognitoUserPool> cognitoUserPoolProvider,
      Provider<SecureTokenStore> encryptedSharedPreferenceHelperProvider,
      Provider<AppPreferences> preferencesHelperProvider,
      Provider<CallController> robinhoodCallProvider,
      Provider<DeliveryPointDraft> sessionPersistCacheProvider) {
    this.analyticTrackerProvider = analyticTrackerProvider;
    this.appEventsLoggerProvider = appEventsLoggerProvider;
    this.appFlyerTrackerProvider = appFlyerTrackerProvider;
    this.brazeManagerProvider = brazeManagerProvider;
    this.cognitoUserPoolProvider = cognitoUserPoolProvider;
    this.encryptedSharedPreferenceHelperProvider = encryptedSharedPreferenceHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.robinhoodCallProvider = robinhoodCallProvider;
    this.sessionPersistCacheProvider = sessionPersistCacheProvider;
  }

  /**
   * Fields are set one after another in the same alphabetical order. If a provider's get() throws,
   * the fields after it stay unset while the earlier ones keep their new values.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    injectAnalyticTracker(instance, analyticTrackerProvider.get());
    injectAppEventsLogger(instance, appEventsLoggerProvider.get());
    injectAppFlyerTracker(instance, appFlyerTrackerProvider.get());
    injectBrazeManager(instance, brazeManagerProvider.get());
    injectCognitoUserPool(instance, cognitoUserPoolProvider.get());
    injectEncryptedSharedPreferenceHelper(instance, encryptedSharedPreferenceHelperProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectRobinhoodCall(instance, robinhoodCallProvider.get());
    injectSessionPersistCache(instance, sessionPersistCacheProvider.get());
  }

  /**
   * Each setter can be called on its own to replace one dependency without touching the other
   * eight fields.
   */
  public static void injectAnalyticTracker(BaseActivity instance, AnalyticsTracker analyticTracker) {
    instance.analyticTracker = analyticTracker;
  }

  public static void injectAppEventsLogger(BaseActivity instance, AppEventsLogger appEventsLogger) {
    instance.appEventsLogger = appEventsLogger;
  }

  public static void injectAppFlyerTracker(BaseActivity instance, AppsFlyerTracker appFlyerTracker) {
    instance.appFlyerTracker = appFlyerTracker;
  }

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
