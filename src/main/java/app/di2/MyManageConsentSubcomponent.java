package app.di2;

import consent6.MyManageConsentFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * dagger.android.AndroidInjector for {@link MyManageConsentFragment}.
 */
@Subcomponent
public interface MyManageConsentSubcomponent extends AndroidInjector<MyManageConsentFragment> {

  /** A factory to create instances of this AndroidInjector. */
  @Subcomponent.Factory
  interface SubcomponentFactory extends AndroidInjector.Factory<MyManageConsentFragment> {}
}
