package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.deeplink.ordertracking.OrderTrackingDeeplinkActivity;

/**
 * dagger.android.AndroidInjector for {@link OrderTrackingDeeplinkActivity}.
 */
@Subcomponent
public interface OrderTrackingDeeplinkSubcomponent extends AndroidInjector<OrderTrackingDeeplinkActivity> {

  /** A factory to create instances of this AndroidInjector. */
  @Subcomponent.Factory
  interface SubcomponentFactory extends AndroidInjector.Factory<OrderTrackingDeeplinkActivity> {}
}
