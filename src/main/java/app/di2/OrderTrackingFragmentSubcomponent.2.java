package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.home2.OrderTrackingFragment;

/**
 * Injects OrderTrackingFragment; create() receives the fragment instance, not its host activity.
 */
@Subcomponent
public interface OrderTrackingFragmentSubcomponent extends AndroidInjector<OrderTrackingFragment> {

    @Subcomponent.Factory
    interface SubcomponentFactory extends AndroidInjector.Factory<OrderTrackingFragment> {

    }
}
