package app.inject.profile;

import dagger.MembersInjector;

import app.verify.EditProfilePresenter;

public final class EditProfileFragmentMembersInjector implements MembersInjector<EditProfileFragment> {
  /**
   * Assigns the presenter field directly. Nothing here checks for null.
   */
  public static void injectService(EditProfileFragment instance, EditProfilePresenter service) {
    instance.presenter = service;
  }
}
