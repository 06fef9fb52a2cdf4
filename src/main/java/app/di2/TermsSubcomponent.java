package app.di2;

import app.terms.TermsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * dagger.android.AndroidInjector for {@link TermsFragment}.
 */
@Subcomponent
public interface TermsSubcomponent extends AndroidInjector<TermsFragment> {

  /** A factory to create instances of this AndroidInjector. */
  @Subcomponent.Factory
  interface SubcomponentFactory extends AndroidInjector.Factory<TermsFragment> {}
}
