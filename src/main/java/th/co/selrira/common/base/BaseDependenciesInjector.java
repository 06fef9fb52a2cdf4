/*
 * Injects six collaborators into a BaseFragment: an analytics logger, a Cognito user pool, a
 * secure token store, a content card manager, app preferences and a delivery point draft. The
 * constructor, or create, stores one Provider per field. injectMembers then calls get on each
 * provider and passes the result to a public static setter that writes the fragment field
 * directly. Because get runs on every injection, whether two fragments share an instance depends
 * on how the providers are scoped.
 */
package th.co.selrira.common.base;

import app.order.DeliveryPointDraft;

import analytics.FirebaseEventLogger;

import app.common.prefs.AppPreferences;
import app.common.prefs.SecureTokenStore;

import app.contentcards.ContentCardManager;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDependenciesInjector implements MembersInjector<BaseFragment> {
  /**
   * Held as providers rather than instances, so each dependency is obtained at injection time
   * rather than when this injector is built.
   */
  private final Provider<FirebaseEventLogger> analyticTrackerProvider;

  private final Provider<CognitoUserPool> cognitoUserPoolProvider;

  private final Provider<SecureTokenStore> encryptedSharedPreferenceHelperProvider;

  private final Provider<ContentCardManager> brazeManagerProvider;

  private final Provider<AppPreferences> preferencesHelperProvider;

  private final Provider<DeliveryPointDraft> sessionPersistCacheProvider;

  /**
   * Providers are stored without checks, so a null one surfaces as a NullPointerException on the
   * first injectMembers call.
   */
  public BaseDependenciesInjector(Provider<FirebaseEventLogger> analyticTrackerProvider,
      Provider<CognitoUserPool> cognitoUserPoolProvider,
      Provider<SecureTokenStore> encryptedSharedPreferenceHelperProvider,
      Provider<ContentCardManager> brazeManagerProvider,
      Provider<AppPreferences> preferencesHelperProvider,
      Provider<DeliveryPointDraft> sessionPersistCacheProvider) {
    this.analyticTrackerProvider = analyticTrackerProvider;
    this.cognitoUserPoolProvider = cognitoUserPoolProvider;
    this.encryptedSharedPreferenceHelperProvider = encryptedSharedPreferenceHelperProvider;
    this.brazeManagerProvider = brazeManagerProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.sessionPersistCacheProvider = sessionPersistCacheProvider;
  }

  /**
   * Same as the constructor, but typed as the MembersInjector interface.
   */
  public static MembersInjector<BaseFragment> create(Provider<FirebaseEventLogger> analyticTrackerProvider,
      Provider<CognitoUserPool> cognitoUserPoolProvider,
      Provider<SecureTokenStore> encryptedSharedPreferenceHelperProvider,
      Provider<ContentCardManager> brazeManagerProvider,
      Provider<AppPreferences> preferencesHelperProvider,
      Provider<DeliveryPointDraft> sessionPersistCacheProvider) {
    return new BaseDependenciesInjector(analyticTrackerProvider, cognitoUserPoolProvider, encryptedSharedPreferenceHelperProvider, brazeManagerProvider, preferencesHelperProvider, sessionPersistCacheProvider);
  }

  /**
   * Fields are set in this order. If a provider's get throws, the fields before it stay set and
   * the rest keep their previous values.
   */
  @Override
  public void injectMembers(BaseFragment instance) {
    setAnalyticTracker(instance, analyticTrackerProvider.get());
    setCognitoUserPool(instance, cognitoUserPoolProvider.get());
    setEncryptedSharedPreferenceHelper(instance, encryptedSharedPreferenceHelperProvider.get());
    setBrazeManager(instance, brazeManagerProvider.get());
    setPreferencesHelper(instance, preferencesHelperProvider.get());
    setSessionPersistCache(instance, sessionPersistCacheProvider.get());
  }

  /**
   * The setters write straight to BaseFragment fields, so those fields must be visible to this
   * package; a null value is stored as given.
   */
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
