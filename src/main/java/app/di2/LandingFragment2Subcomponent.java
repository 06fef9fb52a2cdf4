/*
 * Declares a Dagger subcomponent that injects members into a LandingFragment2.
 */
package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import landing.LandingFragment2;

@Subcomponent
public interface LandingFragment2Subcomponent extends AndroidInjector<LandingFragment2> {

    /**
     * Dagger implements this, and create receives the fragment to inject.
     */
    @Subcomponent.Factory
    interface SubcomponentFactory extends AndroidInjector.Factory<LandingFragment2>{}
}
