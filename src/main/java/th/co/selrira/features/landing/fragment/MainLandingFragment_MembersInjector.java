/*
 * Fills an already built MainLandingFragment with its dependencies through Dagger's
 * MembersInjector contract. The constructor or create stores eight providers, and injectMembers
 * draws values from them. Six values go through BaseDependenciesInjector setters and the location
 * client goes through LocationClientInjector. The presenter and the two preference helpers are
 * then assigned straight to the fragment's fields. The AppPreferences provider and the
 * SecureTokenStore provider each feed two injection points, so every injection makes ten get()
 * calls across eight providers.
 */
package th.co.selrira.features.landing.fragment;

import app.order.DeliveryPointDraft;

import analytics.FirebaseEventLogger;

import app.contentcards.ContentCardManager;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;

import dagger.MembersInjector;

import app.common.prefs.SecureTokenStore;
import app.common.prefs.AppPreferences;

import javax.inject.Provider;

import th.co.selrira.common.base.BaseDependenciesInjector;
import th.co.selrira.common.base.LocationClientInjector;
import th.co.selrira.features.landing.presentation.MainLandingPresenter;

import com.google.android.gms.location.FusedLocationProviderClient;

public final class MainLandingFragment_MembersInjector implements MembersInjector<MainLandingFragment> {
  private final Provider<FirebaseEventLogger> analyticTrackerProvider;

  private final Provider<AppPreferences> commonPreferencesHelperAndPreferencesHelperProvider;

  /**
   * One SecureTokenStore provider backs both setEncryptedSharedPreferenceHelper and the fragment's
   * commonEncryptedPreferencesHelper field, so get() is called on it twice per injection.
   */
  private final Provider<SecureTokenStore> commonEncryptedPreferencesHelperAndEncryptedSharedPreferenceHelperProvider;

  private final Provider<CognitoUserPool> cognitoUserPoolProvider;

  private final Provider<DeliveryPointDraft> sessionPersistCacheProvider;

  private final Provider<ContentCardManager> brazeManagerProvider;

  /**
   * Unlike the base-level dependencies, this value goes to LocationClientInjector rather than
   * BaseDependenciesInjector.
   */
  private final Provider<FusedLocationProviderClient> fusedLocationClientProvider;

  private final Provider<MainLandingPresenter> presenterProvider;

  /**
   * Keeps the providers without calling them; nothing is created until injectMembers runs, and no
   * argument is checked for null.
   */
  public MainLandingFragment_MembersInjector(
      Provider<FirebaseEventLogger> analyticTrackerProvider,
      Provider<AppPreferences> commonPreferencesHelperAndPreferencesHelperProvider,
      Provider<SecureTokenStore> commonEncryptedPreferencesHelperAndEncryptedSharedPreferenceHelperProvider,
      Provider<CognitoUserPool> cognitoUserPoolProvider,
      Provider<DeliveryPointDraft> sessionPersistCacheProvider,
      Provider<ContentCardManager> brazeManagerProvider,
      Provider<FusedLocationProviderClient> fusedLocationClientProvider,
      Provider<MainLandingPresenter> presenterProvider) {
    this.analyticTrackerProvider = analyticTrackerProvider;
    this.commonPreferencesHelperAndPreferencesHelperProvider = commonPreferencesHelperAndPreferencesHelperProvider;
    this.commonEncryptedPreferencesHelperAndEncryptedSharedPreferenceHelperProvider = commonEncryptedPreferencesHelperAndEncryptedSharedPreferenceHelperProvider;
    this.cognitoUserPoolProvider = cognitoUserPoolProvider;
    this.sessionPersistCacheProvider = sessionPersistCacheProvider;
    this.brazeManagerProvider = brazeManagerProvider;
    this.fusedLocationClientProvider = fusedLocationClientProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static equivalent of the constructor that returns the injector through the MembersInjector
   * interface, with its parameters in the constructor's order.
   */
  public static MembersInjector<MainLandingFragment> create(
      Provider<FirebaseEventLogger> analyticTrackerProvider,
      Provider<AppPreferences> commonPreferencesHelperAndPreferencesHelperProvider,
      Provider<SecureTokenStore> commonEncryptedPreferencesHelperAndEncryptedSharedPreferenceHelperProvider,
      Provider<CognitoUserPool> cognitoUserPoolProvider,
      Provider<DeliveryPointDraft> sessionPersistCacheProvider,
      Provider<ContentCardManager> brazeManagerProvider,
      Provider<FusedLocationProviderClient> fusedLocationClientProvider,
      Provider<MainLandingPresenter> presenterProvider) {
    return new MainLandingFragment_MembersInjector(analyticTrackerProvider, commonPreferencesHelperAndPreferencesHelperProvider, commonEncryptedPreferencesHelperAndEncryptedSharedPreferenceHelperProvider, cognitoUserPoolProvider, sessionPersistCacheProvider, brazeManagerProvider, fusedLocationClientProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MainLandingFragment instance) {
    BaseDependenciesInjector.setAnalyticTracker(instance, analyticTrackerProvider.get());
    BaseDependenciesInjector.setPreferencesHelper(instance, commonPreferencesHelperAndPreferencesHelperProvider.get());
    BaseDependenciesInjector.setEncryptedSharedPreferenceHelper(instance, commonEncryptedPreferencesHelperAndEncryptedSharedPreferenceHelperProvider.get());
    BaseDependenciesInjector.setCognitoUserPool(instance, cognitoUserPoolProvider.get());
    BaseDependenciesInjector.setSessionPersistCache(instance, sessionPersistCacheProvider.get());
    BaseDependenciesInjector.setBrazeManager(instance, brazeManagerProvider.get());
    LocationClientInjector.setFusedLocationClient(instance, fusedLocationClientProvider.get());
    injectPresenter(instance, presenterProvider.get());
    // Second get() on the AppPreferences provider after setPreferencesHelper. The fragment holds
    // the same object twice only if that binding returns a shared instance.
    injectCommonPreferencesHelper(instance, commonPreferencesHelperAndPreferencesHelperProvider.get());
    // Second get() on the SecureTokenStore provider, with the same scope-dependent outcome as the
    // preferences line above.
    injectCommonEncryptedPreferencesHelper(instance, commonEncryptedPreferencesHelperAndEncryptedSharedPreferenceHelperProvider.get());
  }

  /**
   * Writes the field directly, so MainLandingFragment.presenter has to be visible to this package.
   * The value is stored unchecked and replaces any earlier one.
   */
  public static void injectPresenter(MainLandingFragment instance,
      MainLandingPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCommonPreferencesHelper(MainLandingFragment instance,
      AppPreferences commonPreferencesHelper) {
    instance.commonPreferencesHelper = commonPreferencesHelper;
  }

  /**
   * Same direct assignment for commonEncryptedPreferencesHelper, which callers can also use on its
   * own to put in a chosen SecureTokenStore.
   */
  public static void injectCommonEncryptedPreferencesHelper(MainLandingFragment instance,
      SecureTokenStore commonEncryptedPreferencesHelper) {
    instance.commonEncryptedPreferencesHelper = commonEncryptedPreferencesHelper;
  }
}
