package app.inject.profile;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import th.co.selrira.features.profile.fragment.DeleteAccountFragment;

public final class DeleteAccountFragmentMembersInjector implements MembersInjector<DeleteAccountFragment> {
  /**
   * Writes the factory straight into the fragment's field. A null argument is stored as is, and a
   * later call overwrites it.
   */
  public static void injectViewModelFactory(DeleteAccountFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
