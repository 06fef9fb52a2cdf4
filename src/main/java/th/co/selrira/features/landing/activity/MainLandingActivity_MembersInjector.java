/*
 * Fills the injectable fields of a MainLandingActivity from nine providers handed in at
 * construction. create and the constructor only store the providers, and nothing is fetched until
 * injectMembers runs. Every get() happens inside injectMembers, so it must be called on an
 * activity before any of those fields are read. injectMembers first passes seven objects to
 * TrackerDependenciesInjector setters and the location client to HomeLocationInjector. It then
 * sets the presenter and the preferences field through this class's two static inject methods,
 * which can also be called alone to set a single field.
 */
package th.co.selrira.features.landing.activity;

import app.order.DeliveryPointDraft;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;

import dagger.MembersInjector;

import app.common.prefs.SecureTokenStore;
import app.common.prefs.AppPreferences;

import javax.inject.Provider;

import th.co.selrira.common.base.TrackerDependenciesInjector;
import th.co.selrira.common.base.HomeLocationInjector;
import th.co.selrira.features.landing.presentation.MainLandingActivityPresenter;

import analytics.FirebaseEventLogger;
import analytics.AppsFlyerTracker;
import app.contentcards.ContentCardManager;
import com.google.android.gms.location.FusedLocationProviderClient;

public final class MainLandingActivity_MembersInjector
    implements MembersInjector<MainLandingActivity> {
  private final Provider<FirebaseEventLogger> analyticTrackerProvider;

  private final Provider<DeliveryPointDraft> sessionPersistCacheProvider;

  /**
   * One AppPreferences provider feeds two targets: the setPreferencesHelper call and the
   * activity's commonPreferencesHelper field.
   */
  private final Provider<AppPreferences> commonPreferencesHelperAndPreferencesHelperProvider;

  private final Provider<SecureTokenStore> encryptedSharedPreferenceHelperProvider;

  private final Provider<AppsFlyerTracker> appFlyerTrackerProvider;

  private final Provider<ContentCardManager> brazeManagerProvider;

  private final Provider<CognitoUserPool> cognitoUserPoolProvider;

  private final Provider<FusedLocationProviderClient> fusedLocationClientProvider;

  private final Provider<MainLandingActivityPresenter> presenterProvider;

  public MainLandingActivity_MembersInjector(
      Provider<FirebaseEventLogger> analyticTrackerProvider,
      Provider<DeliveryPointDraft> sessionPersistCacheProvider,
      Provider<AppPreferences> commonPreferencesHelperAndPreferencesHelperProvider,
      Provider<SecureTokenStore> encryptedSharedPreferenceHelperProvider,
      Provider<AppsFlyerTracker> appFlyerTrackerProvider,
      Provider<ContentCardManager> brazeManagerProvider,
      Provider<CognitoUserPool> cognitoUserPoolProvider,
      Provider<FusedLocationProviderClient> fusedLocationClientProvider,
      Provider<MainLandingActivityPresenter> presenterProvider) {
    this.analyticTrackerProvider = analyticTrackerProvider;
    this.sessionPersistCacheProvider = sessionPersistCacheProvider;
    this.commonPreferencesHelperAndPreferencesHelperProvider = commonPreferencesHelperAndPreferencesHelperProvider;
    this.encryptedSharedPreferenceHelperProvider = encryptedSharedPreferenceHelperProvider;
    this.appFlyerTrackerProvider = appFlyerTrackerProvider;
    this.brazeManagerProvider = brazeManagerProvider;
    this.cognitoUserPoolProvider = cognitoUserPoolProvider;
    this.fusedLocationClientProvider = fusedLocationClientProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Equivalent to calling the constructor with the same providers in the same order.
   */
  public static MembersInjector<MainLandingActivity> create(
      Provider<FirebaseEventLogger> analyticTrackerProvider,
      Provider<DeliveryPointDraft> sessionPersistCacheProvider,
      Provider<AppPreferences> commonPreferencesHelperAndPreferencesHelperProvider,
      Provider<SecureTokenStore> encryptedSharedPreferenceHelperProvider,
      Provider<AppsFlyerTracker> appFlyerTrackerProvider,
      Provider<ContentCardManager> brazeManagerProvider,
      Provider<CognitoUserPool> cognitoUserPoolProvider,
      Provider<FusedLocationProviderClient> fusedLocationClientProvider,
      Provider<MainLandingActivityPresenter> presenterProvider) {
    return new MainLandingActivity_MembersInjector(analyticTrackerProvider, sessionPersistCacheProvider, commonPreferencesHelperAndPreferencesHelperProvider, encryptedSharedPreferenceHelperProvider, appFlyerTrackerProvider, brazeManagerProvider, cognitoUserPoolProvider, fusedLocationClientProvider, presenterProvider);
  }

  /**
   * Assigns the field directly, so commonPreferencesHelper must be visible from this package; a
   * null argument is stored as given.
   */
  public static void injectCommonPreferencesHelper(MainLandingActivity instance,
      AppPreferences commonPreferencesHelper) {
    instance.commonPreferencesHelper = commonPreferencesHelper;
  }

  /**
   * Same direct assignment as above, used by injectMembers with the presenter provider's current
   * value.
   */
  public static void injectPresenter(MainLandingActivity instance,
      MainLandingActivityPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(MainLandingActivity instance) {
    // Each get() is called at this moment, in the order shown, so any object a provider creates
    // lazily is created here; an exception from any get() stops injection and leaves the later
    // fields unset.
    TrackerDependenciesInjector.setAnalyticTracker(instance, analyticTrackerProvider.get());
    TrackerDependenciesInjector.setSessionPersistCache(instance, sessionPersistCacheProvider.get());
    TrackerDependenciesInjector.setPreferencesHelper(instance, commonPreferencesHelperAndPreferencesHelperProvider.get());
    TrackerDependenciesInjector.setEncryptedSharedPreferenceHelper(instance, encryptedSharedPreferenceHelperProvider.get());
    TrackerDependenciesInjector.setAppFlyerTracker(instance, appFlyerTrackerProvider.get());
    TrackerDependenciesInjector.setBrazeManager(instance, brazeManagerProvider.get());
    TrackerDependenciesInjector.setCognitoUserPool(instance, cognitoUserPoolProvider.get());
    HomeLocationInjector.setFusedLocationClient(instance, fusedLocationClientProvider.get());
    injectPresenter(instance, presenterProvider.get());
    // get() is called a second time on the same provider instead of reusing the value passed to
    // setPreferencesHelper, so this field and that setter's target hold the same object only if
    // the provider returns one shared instance.
    injectCommonPreferencesHelper(instance, commonPreferencesHelperAndPreferencesHelperProvider.get());
  }
}
