/*
 * Declares a Dagger subcomponent that injects members into a LandingActivity.
 */
package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.landing.LandingActivity;

@Subcomponent
public interface LandingActivitySubcomponent extends AndroidInjector<LandingActivity> {

    /**
     * Dagger generates this factory, and create takes the activity and returns the injector for
     * it.
     */
    @Subcomponent.Factory
    interface SubcomponentFactory extends AndroidInjector.Factory<LandingActivity> {
    }
}
