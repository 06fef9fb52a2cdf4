/*
 * Declares a Dagger subcomponent that injects members into a LandingFragment.
 */
package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.fragment.landing.LandingFragment;

@Subcomponent
public interface LandingFragmentSubcomponent extends AndroidInjector<LandingFragment> {

    /**
     * Dagger generates this factory, and create takes the fragment and returns its injector.
     */
    @Subcomponent.Factory
    interface SubcomponentFactory extends AndroidInjector.Factory<LandingFragment> {
    }
}
