package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.ordertracking.OrderTrackingActivity;

/**
 * dagger.android.AndroidInjector for {@link OrderTrackingActivity}.
 */
@Subcomponent
public interface OrderTrackingSubcomponent extends AndroidInjector<OrderTrackingActivity> {

  /** A factory to create instances of this AndroidInjector. */
  @Subcomponent.Factory
  interface SubcomponentFactory extends AndroidInjector.Factory<OrderTrackingActivity> {}
}
