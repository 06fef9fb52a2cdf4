/*
 * Injects seven collaborators into a BaseActivity. Six are the same ones BaseDependenciesInjector
 * gives a BaseFragment: analytics logger, Cognito user pool, secure token store, content card
 * manager, app preferences and delivery point draft. The seventh is an AppsFlyer tracker.
 * Providers are fixed at construction, and each injectMembers call fetches a value from every
 * provider and hands it to a public static setter that assigns the activity field, so instances
 * are only as shared as the providers make them.
 */
package th.co.selrira.common.base;

import app.order.DeliveryPointDraft;

import analytics.AppsFlyerTracker;
import analytics.FirebaseEventLogger;

import app.common.prefs.AppPreferences;
import app.common.prefs.SecureTokenStore;

import app.contentcards.ContentCardManager;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackerDependenciesInjector implements MembersInjector<BaseActivity> {
  private final Provider<FirebaseEventLogger> analyticTrackerProvider;

  private final Provider<CognitoUserPool> cognitoUserPoolProvider;

  private final Provider<SecureTokenStore> encryptedSharedPreferenceHelperProvider;

  private final Provider<ContentCardManager> brazeManagerProvider;

  private final Provider<AppPreferences> preferencesHelperProvider;

  private final Provider<DeliveryPointDraft> sessionPersistCacheProvider;

  /**
   * The one dependency the fragment injector lacks; it is set last in injectMembers.
   */
  private final Provider<AppsFlyerTracker> appFlyerTrackerProvider;

  /**
   * Each parameter is a Provider of a distinct type, so swapping two arguments fails to compile
   * rather than assigning a value to the wrong field.
   */
  public TrackerDependenciesInjector(Provider<FirebaseEventLogger> analyticTrackerProvider,
      Provider<CognitoUserPool> cognitoUserPoolProvider,
      Provider<SecureTokenStore> encryptedSharedPreferenceHelperProvider,
      Provider<ContentCardManager> brazeManagerProvider,
      Provider<AppPreferences> preferencesHelperProvider,
      Provider<DeliveryPointDraft> sessionPersistCacheProvider,
      Provider<AppsFlyerTracker> appFlyerTrackerProvider) {
    this.analyticTrackerProvider = analyticTrackerProvider;
    this.cognitoUserPoolProvider = cognitoUserPoolProvider;
    this.encryptedSharedPreferenceHelperProvider = encryptedSharedPreferenceHelperProvider;
    this.brazeManagerProvider = brazeManagerProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.sessionPersistCacheProvider = sessionPersistCacheProvider;
    this.appFlyerTrackerProvider = appFlyerTrackerProvider;
  }

  /**
   * Static entry point that only forwards to the constructor and returns the MembersInjector
   * interface type.
   */
  public static MembersInjector<BaseActivity> create(Provider<FirebaseEventLogger> analyticTrackerProvider,
      Provider<CognitoUserPool> cognitoUserPoolProvider,
      Provider<SecureTokenStore> encryptedSharedPreferenceHelperProvider,
      Provider<ContentCardManager> brazeManagerProvider,
      Provider<AppPreferences> preferencesHelperProvider,
      Provider<DeliveryPointDraft> sessionPersistCacheProvider,
      Provider<AppsFlyerTracker> appFlyerTrackerProvider) {
    return new TrackerDependenciesInjector(analyticTrackerProvider, cognitoUserPoolProvider, encryptedSharedPreferenceHelperProvider, brazeManagerProvider, preferencesHelperProvider, sessionPersistCacheProvider, appFlyerTrackerProvider);
  }

  /**
   * Runs the seven get calls in field order. A provider that throws stops injection and leaves the
   * later fields untouched, the AppsFlyer tracker included.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    setAnalyticTracker(instance, analyticTrackerProvider.get());
    setCognitoUserPool(instance, cognitoUserPoolProvider.get());
    setEncryptedSharedPreferenceHelper(instance, encryptedSharedPreferenceHelperProvider.get());
    setBrazeManager(instance, brazeManagerProvider.get());
    setPreferencesHelper(instance, preferencesHelperProvider.get());
    setSessionPersistCache(instance, sessionPersistCacheProvider.get());
    setAppFlyerTracker(instance, appFlyerTrackerProvider.get());
  }

  /**
   * Setters assign without checks, so a null value is stored as is, and the BaseActivity fields
   * must be reachable from this package.
   */
  public static void setAnalyticTracker(BaseActivity instance,
      FirebaseEventLogger analyticTracker) {
    instance.analyticTracker = analyticTracker;
  }

  /**
   * Public and static, so a caller can set this one field without building the injector.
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
