package app.injectors;

import dagger.MembersInjector;

import app.common.prefs.SecureTokenStore;

import app.consent6.RegistrationConsentPresenter;

/**
 * Assigns the store to the analytics field directly. ConsentFragment is in this package, so that
 * field needs at least package-private access.
 */
public final class SettingsMembersInjector implements MembersInjector<ConsentFragment> {

  public static void injectSettingsStore(ConsentFragment fragment, SecureTokenStore settingsStore) {
    fragment.analytics = settingsStore;
  }

  /**
   * Stores the presenter in consentPresenter without a null check.
   */
  public static void injectNavigator(ConsentFragment fragment,
      RegistrationConsentPresenter navigator) {
    fragment.consentPresenter = navigator;
  }
}
