package app.di2;

import app.home2.OrderTrackingFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * dagger.android.AndroidInjector for {@link OrderTrackingFragment}.
 * Injects OrderTrackingFragment; create() receives the fragment instance, not its host activity.
 */
@Subcomponent
public interface OrderTrackingFragmentSubcomponent extends AndroidInjector<OrderTrackingFragment> {

  /** A factory to create instances of this AndroidInjector. */
  @Subcomponent.Factory
  interface SubcomponentFactory extends AndroidInjector.Factory<OrderTrackingFragment> {}
}
