package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.deeplink.flutter.PaymentPaywiseRideHailingDeeplinkActivity;

/**
 * dagger.android.AndroidInjector for {@link PaymentPaywiseRideHailingDeeplinkActivity}.
 */
@Subcomponent
public interface PaymentPaywiseRideHailingDeeplinkSubcomponent extends AndroidInjector<PaymentPaywiseRideHailingDeeplinkActivity> {

  /** A factory to create instances of this AndroidInjector. */
  @Subcomponent.Factory
  interface SubcomponentFactory extends AndroidInjector.Factory<PaymentPaywiseRideHailingDeeplinkActivity> {}
}
