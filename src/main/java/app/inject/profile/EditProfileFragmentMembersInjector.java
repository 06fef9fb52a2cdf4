/*
 * Sets an EditProfileFragment's presenter field from an EditProfilePresenter provider, with one
 * get per injectMembers call.
 */
package app.inject.profile;

import dagger.MembersInjector;
import javax.inject.Provider;

import app.verify.EditProfilePresenter;

public final class EditProfileFragmentMembersInjector implements MembersInjector<EditProfileFragment> {
  private final Provider<EditProfilePresenter> serviceProvider;

  public EditProfileFragmentMembersInjector(Provider<EditProfilePresenter> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public void injectMembers(EditProfileFragment instance) {
    injectService(instance, serviceProvider.get());
  }

  /**
   * The parameter is named service but is stored in the presenter field.
   */
  public static void injectService(EditProfileFragment instance, EditProfilePresenter service) {
    instance.presenter = service;
  }
}
