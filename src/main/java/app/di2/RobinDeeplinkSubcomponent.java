package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.deeplink.RobinDeeplinkActivity;

/**
 * dagger.android.AndroidInjector for the deeplink activity.
 */
@Subcomponent
public interface RobinDeeplinkSubcomponent extends AndroidInjector<RobinDeeplinkActivity> {

  /** A factory to create instances of this AndroidInjector. */
  @Subcomponent.Factory
  interface SubcomponentFactory extends AndroidInjector.Factory<RobinDeeplinkActivity> {}
}
