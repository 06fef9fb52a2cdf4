/*
 * Declares a Dagger subcomponent that injects members into a LandingGuestModeActivity from parent
 * bindings.
 */
package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.guest.LandingGuestModeActivity;

@Subcomponent
public interface LandingGuestModeActivitySubcomponent extends AndroidInjector<LandingGuestModeActivity> {

    /**
     * Dagger generates this, and create takes the activity and returns its injector.
     */
    @Subcomponent.Factory
    interface SubcomponentFactory extends AndroidInjector.Factory<LandingGuestModeActivity> {
    }
}
