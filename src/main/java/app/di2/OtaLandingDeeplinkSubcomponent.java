package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.deeplink.flutter.OtaLandingDeeplinkActivity;

/**
 * dagger.android.AndroidInjector for {@link OtaLandingDeeplinkActivity}.
 */
@Subcomponent
public interface OtaLandingDeeplinkSubcomponent extends AndroidInjector<OtaLandingDeeplinkActivity> {

  /** A factory to create instances of this AndroidInjector. */
  @Subcomponent.Factory
  interface SubcomponentFactory extends AndroidInjector.Factory<OtaLandingDeeplinkActivity> {}
}
