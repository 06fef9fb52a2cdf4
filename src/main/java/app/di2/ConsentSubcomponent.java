package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.consent.ConsentActivity;

/**
 * dagger.android.AndroidInjector for {@link ConsentActivity}.
 */
@Subcomponent
public interface ConsentSubcomponent extends AndroidInjector<ConsentActivity> {

  /** A factory to create instances of this AndroidInjector. */
  @Subcomponent.Factory
  interface SubcomponentFactory extends AndroidInjector.Factory<ConsentActivity> {}
}
