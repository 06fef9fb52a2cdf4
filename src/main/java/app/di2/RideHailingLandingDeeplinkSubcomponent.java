package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.deeplink.flutter.RideHailingLandingDeeplinkActivity;

/**
 * dagger.android.AndroidInjector for {@link RideHailingLandingDeeplinkActivity}.
 */
@Subcomponent
public interface RideHailingLandingDeeplinkSubcomponent extends AndroidInjector<RideHailingLandingDeeplinkActivity> {

  /** A factory to create instances of this AndroidInjector. */
  @Subcomponent.Factory
  interface SubcomponentFactory extends AndroidInjector.Factory<RideHailingLandingDeeplinkActivity> {}
}
