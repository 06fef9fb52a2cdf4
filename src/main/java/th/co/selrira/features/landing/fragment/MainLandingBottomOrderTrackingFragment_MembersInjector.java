/*
 * Fills an already built MainLandingBottomOrderTrackingFragment with its dependencies through
 * Dagger's MembersInjector contract. The constructor or create only stores nine providers.
 * injectMembers later asks each provider for a value and writes the values into the fragment. Six
 * of the values are passed to BaseDependenciesInjector setters. Four land in the fragment's own
 * fields through the static inject methods, which callers can also use to set one field on its
 * own. The single AppPreferences provider feeds both a base-level setter and the fragment's
 * commonPreferencesHelper field.
 */
package th.co.selrira.features.landing.fragment;

import app.order.DeliveryPointDraft;

import app.call.CallController;

import analytics.FirebaseEventLogger;

import app.contentcards.ContentCardManager;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;

import dagger.MembersInjector;

import app.common.prefs.SecureTokenStore;
import app.common.prefs.AppPreferences;

import javax.inject.Provider;

import th.co.selrira.common.base.BaseDependenciesInjector;
import th.co.selrira.features.landing.presentation.MainLandingBottomOrderTrackingInAppCallPresenter;
import th.co.selrira.features.landing.presentation.MainLandingBottomOrderTrackingPresenter;

public final class MainLandingBottomOrderTrackingFragment_MembersInjector implements MembersInjector<MainLandingBottomOrderTrackingFragment> {
  private final Provider<FirebaseEventLogger> analyticTrackerProvider;

  /**
   * This one provider serves two injection points, setPreferencesHelper and the
   * commonPreferencesHelper field, so its get() runs twice on every injectMembers call.
   */
  private final Provider<AppPreferences> commonPreferencesHelperAndPreferencesHelperProvider;

  private final Provider<SecureTokenStore> encryptedSharedPreferenceHelperProvider;

  private final Provider<CognitoUserPool> cognitoUserPoolProvider;

  private final Provider<DeliveryPointDraft> sessionPersistCacheProvider;

  private final Provider<ContentCardManager> brazeManagerProvider;

  private final Provider<MainLandingBottomOrderTrackingPresenter> presenterProvider;

  private final Provider<MainLandingBottomOrderTrackingInAppCallPresenter> inAppCallPresenterProvider;

  private final Provider<CallController> robinhoodCallProvider;

  /**
   * Only stores the providers and calls none of them, so building the injector creates no
   * dependency. No value is fetched until injectMembers runs, and no null check is made on any
   * argument.
   */
  public MainLandingBottomOrderTrackingFragment_MembersInjector(
      Provider<FirebaseEventLogger> analyticTrackerProvider,
      Provider<AppPreferences> commonPreferencesHelperAndPreferencesHelperProvider,
      Provider<SecureTokenStore> encryptedSharedPreferenceHelperProvider,
      Provider<CognitoUserPool> cognitoUserPoolProvider,
      Provider<DeliveryPointDraft> sessionPersistCacheProvider,
      Provider<ContentCardManager> brazeManagerProvider,
      Provider<MainLandingBottomOrderTrackingPresenter> presenterProvider,
      Provider<MainLandingBottomOrderTrackingInAppCallPresenter> inAppCallPresenterProvider,
      Provider<CallController> robinhoodCallProvider) {
    this.analyticTrackerProvider = analyticTrackerProvider;
    this.commonPreferencesHelperAndPreferencesHelperProvider = commonPreferencesHelperAndPreferencesHelperProvider;
    this.encryptedSharedPreferenceHelperProvider = encryptedSharedPreferenceHelperProvider;
    this.cognitoUserPoolProvider = cognitoUserPoolProvider;
    this.sessionPersistCacheProvider = sessionPersistCacheProvider;
    this.brazeManagerProvider = brazeManagerProvider;
    this.presenterProvider = presenterProvider;
    this.inAppCallPresenterProvider = inAppCallPresenterProvider;
    this.robinhoodCallProvider = robinhoodCallProvider;
  }

  /**
   * Static entry point that does the same as the constructor and returns the injector through its
   * MembersInjector interface. Its parameters map one for one, in the same order, onto the
   * constructor's.
   */
  public static MembersInjector<MainLandingBottomOrderTrackingFragment> create(
      Provider<FirebaseEventLogger> analyticTrackerProvider,
      Provider<AppPreferences> commonPreferencesHelperAndPreferencesHelperProvider,
      Provider<SecureTokenStore> encryptedSharedPreferenceHelperProvider,
      Provider<CognitoUserPool> cognitoUserPoolProvider,
      Provider<DeliveryPointDraft> sessionPersistCacheProvider,
      Provider<ContentCardManager> brazeManagerProvider,
      Provider<MainLandingBottomOrderTrackingPresenter> presenterProvider,
      Provider<MainLandingBottomOrderTrackingInAppCallPresenter> inAppCallPresenterProvider,
      Provider<CallController> robinhoodCallProvider) {
    return new MainLandingBottomOrderTrackingFragment_MembersInjector(analyticTrackerProvider, commonPreferencesHelperAndPreferencesHelperProvider, encryptedSharedPreferenceHelperProvider, cognitoUserPoolProvider, sessionPersistCacheProvider, brazeManagerProvider, presenterProvider, inAppCallPresenterProvider, robinhoodCallProvider);
  }

  @Override
  public void injectMembers(MainLandingBottomOrderTrackingFragment instance) {
    BaseDependenciesInjector.setAnalyticTracker(instance, analyticTrackerProvider.get());
    BaseDependenciesInjector.setPreferencesHelper(instance, commonPreferencesHelperAndPreferencesHelperProvider.get());
    BaseDependenciesInjector.setEncryptedSharedPreferenceHelper(instance, encryptedSharedPreferenceHelperProvider.get());
    BaseDependenciesInjector.setCognitoUserPool(instance, cognitoUserPoolProvider.get());
    BaseDependenciesInjector.setSessionPersistCache(instance, sessionPersistCacheProvider.get());
    BaseDependenciesInjector.setBrazeManager(instance, brazeManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectInAppCallPresenter(instance, inAppCallPresenterProvider.get());
    // Second get() on the same AppPreferences provider already used for setPreferencesHelper.
    // Whether both calls give one object or two depends on how that binding is scoped.
    injectCommonPreferencesHelper(instance, commonPreferencesHelperAndPreferencesHelperProvider.get());
    injectRobinhoodCall(instance, robinhoodCallProvider.get());
  }

  /**
   * Assigns the field directly from this class in the same package, so
   * MainLandingBottomOrderTrackingFragment.presenter cannot be private without this failing to
   * compile. The value is stored as given, null included, and replaces any earlier value.
   */
  public static void injectPresenter(MainLandingBottomOrderTrackingFragment instance,
      MainLandingBottomOrderTrackingPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectInAppCallPresenter(MainLandingBottomOrderTrackingFragment instance,
      MainLandingBottomOrderTrackingInAppCallPresenter inAppCallPresenter) {
    instance.inAppCallPresenter = inAppCallPresenter;
  }

  public static void injectCommonPreferencesHelper(MainLandingBottomOrderTrackingFragment instance,
      AppPreferences commonPreferencesHelper) {
    instance.commonPreferencesHelper = commonPreferencesHelper;
  }

  /**
   * Follows the same direct-assignment pattern as the other inject methods, so the robinhoodCall
   * field also has to stay visible to this package.
   */
  public static void injectRobinhoodCall(MainLandingBottomOrderTrackingFragment instance,
      CallController robinhoodCall) {
    instance.robinhoodCall = robinhoodCall;
  }
}
