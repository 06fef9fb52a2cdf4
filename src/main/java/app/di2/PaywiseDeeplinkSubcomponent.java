package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.deeplink.paywise.PaywiseDeeplinkActivity;

/**
 * dagger.android.AndroidInjector for {@link PaywiseDeeplinkActivity}.
 */
@Subcomponent
public interface PaywiseDeeplinkSubcomponent extends AndroidInjector<PaywiseDeeplinkActivity> {

  /** A factory to create instances of this AndroidInjector. */
  @Subcomponent.Factory
  interface SubcomponentFactory extends AndroidInjector.Factory<PaywiseDeeplinkActivity> {}
}
