package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.deeplink.flutter.RideHailingOrderDetailDeeplinkActivity;

/**
 * dagger.android.AndroidInjector for {@link RideHailingOrderDetailDeeplinkActivity}.
 */
@Subcomponent
public interface RideHailingOrderDetailDeeplinkSubcomponent extends AndroidInjector<RideHailingOrderDetailDeeplinkActivity> {

  /** A factory to create instances of this AndroidInjector. */
  @Subcomponent.Factory
  interface SubcomponentFactory extends AndroidInjector.Factory<RideHailingOrderDetailDeeplinkActivity> {}
}
