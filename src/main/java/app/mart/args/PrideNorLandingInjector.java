package app.mart.args;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import th.co.selrira.features.mart.fragment.PrideNorLandingFragment;

/**
 * Assigns viewModelFactory directly. The fragment is in another package, so the field must be
 * public.
 */
public final class PrideNorLandingInjector implements MembersInjector<PrideNorLandingFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PrideNorLandingInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(PrideNorLandingFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PrideNorLandingFragment fragment,
      ViewModelProvider.Factory viewModelFactory) {
    fragment.viewModelFactory = viewModelFactory;
  }
}
