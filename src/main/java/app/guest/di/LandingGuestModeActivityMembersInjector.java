/*
 * Dagger members injector that puts a LandingPresenter2 into the landing guest activity's
 * presenter field. injectMembers gets a value from the provider on each call, and the static
 * method assigns a given presenter directly.
 */
package app.guest.di;

import dagger.MembersInjector;

import javax.inject.Provider;

import th.co.selrira.view.activity.guest.LandingGuestModeActivity;

import app.landing2.LandingPresenter2;

public final class LandingGuestModeActivityMembersInjector implements MembersInjector<LandingGuestModeActivity> {
  private final Provider<LandingPresenter2> activityFieldProvider;

  public LandingGuestModeActivityMembersInjector(Provider<LandingPresenter2> activityFieldProvider) {
    this.activityFieldProvider = activityFieldProvider;
  }

  @Override
  public void injectMembers(LandingGuestModeActivity instance) {
    injectActivityField(instance, activityFieldProvider.get());
  }

  /**
   * Writes the field directly from another package, so presenter has to be public on the activity.
   */
  public static void injectActivityField(LandingGuestModeActivity instance,
      LandingPresenter2 activityField) {
    instance.presenter = activityField;
  }
}
