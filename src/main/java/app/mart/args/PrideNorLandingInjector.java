package app.mart.args;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import th.co.selrira.features.mart.fragment.PrideNorLandingFragment;

/**
 * Assigns viewModelFactory directly. The fragment is in another package, so the field must be
 * public.
 */
public final class PrideNorLandingInjector implements MembersInjector<PrideNorLandingFragment> {

  public static void injectViewModelFactory(PrideNorLandingFragment fragment,
      ViewModelProvider.Factory viewModelFactory) {
    fragment.viewModelFactory = viewModelFactory;
  }
}
