package app.di2;

import consent6.ManageConsentFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * dagger.android.AndroidInjector for {@link ManageConsentFragment}.
 */
@Subcomponent
public interface ManageConsentSubcomponent extends AndroidInjector<ManageConsentFragment> {

  /** A factory to create instances of this AndroidInjector. */
  @Subcomponent.Factory
  interface SubcomponentFactory extends AndroidInjector.Factory<ManageConsentFragment> {}
}
