/*
 * Gives a DeleteAccountFragment its ViewModelProvider.Factory, taken from the provider on each
 * injectMembers call.
 */
package app.inject.profile;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import th.co.selrira.features.profile.fragment.DeleteAccountFragment;

public final class DeleteAccountFragmentMembersInjector implements MembersInjector<DeleteAccountFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public DeleteAccountFragmentMembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(DeleteAccountFragment instance) {
    injectViewModelFactory(instance, factoryProvider.get());
  }
  /**
   * Writes the fragment's factory field directly; the static form lets a caller set it without a
   * provider.
   */
  public static void injectViewModelFactory(DeleteAccountFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
