package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import teldeza.LandingBottomOrderTrackingFragment;

/**
 * Injects LandingBottomOrderTrackingFragment; create() receives the fragment instance, not its host activity.
 */
@Subcomponent
public interface LandingBottomOrderTrackingFragmentSubcomponent extends AndroidInjector<LandingBottomOrderTrackingFragment> {

    @Subcomponent.Factory
    interface SubcomponentFactory extends AndroidInjector.Factory<LandingBottomOrderTrackingFragment> {

    }
}
