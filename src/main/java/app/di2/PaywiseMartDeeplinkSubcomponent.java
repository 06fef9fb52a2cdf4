package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.deeplink.paywise.PaywiseMartDeeplinkActivity;

/**
 * dagger.android.AndroidInjector for {@link PaywiseMartDeeplinkActivity}.
 */
@Subcomponent
public interface PaywiseMartDeeplinkSubcomponent extends AndroidInjector<PaywiseMartDeeplinkActivity> {

  /** A factory to create instances of this AndroidInjector. */
  @Subcomponent.Factory
  interface SubcomponentFactory extends AndroidInjector.Factory<PaywiseMartDeeplinkActivity> {}
}
