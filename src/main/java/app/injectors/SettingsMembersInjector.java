/*
 * Dagger MembersInjector that fills two fields of a ConsentFragment. injectMembers resolves each
 * provider once per call and hands the values to two static setters in a fixed order: the token
 * store first, then the presenter. Components can also call the setters directly, without an
 * injector instance.
 */
package app.injectors;

import dagger.MembersInjector;
import javax.inject.Provider;

import app.common.prefs.SecureTokenStore;

import app.consent6.RegistrationConsentPresenter;

public final class SettingsMembersInjector implements MembersInjector<ConsentFragment> {
  private final Provider<SecureTokenStore> settingsStoreProvider;

  private final Provider<RegistrationConsentPresenter> navigatorProvider;

  public SettingsMembersInjector(Provider<SecureTokenStore> settingsStoreProvider,
      Provider<RegistrationConsentPresenter> navigatorProvider) {
    this.settingsStoreProvider = settingsStoreProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(ConsentFragment instance) {
    injectSettingsStore(instance, settingsStoreProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectSettingsStore(ConsentFragment fragment, SecureTokenStore settingsStore) {
    // The SecureTokenStore is written into the fragment's analytics field, with no null check.
    fragment.analytics = settingsStore;
  }

  public static void injectNavigator(ConsentFragment fragment,
      RegistrationConsentPresenter navigator) {
    // The presenter is stored in consentPresenter.
    fragment.consentPresenter = navigator;
  }
}
