package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.deeplink.flutter.PaymentPaywiseExpressDeeplinkActivity;

/**
 * dagger.android.AndroidInjector for {@link PaymentPaywiseExpressDeeplinkActivity}.
 */
@Subcomponent
public interface PaymentPaywiseExpressDeeplinkSubcomponent extends AndroidInjector<PaymentPaywiseExpressDeeplinkActivity> {

  /** A factory to create instances of this AndroidInjector. */
  @Subcomponent.Factory
  interface SubcomponentFactory extends AndroidInjector.Factory<PaymentPaywiseExpressDeeplinkActivity> {}
}
