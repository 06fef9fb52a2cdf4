/*
 * Declares a Dagger subcomponent that injects members into a SplashScreenActivity from parent
 * bindings.
 */
package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.splashscreen.SplashScreenActivity;

@Subcomponent
public interface SplashScreenActivitySubcomponent extends AndroidInjector<SplashScreenActivity> {

    /**
     * Dagger generates this, and create takes the activity and returns its injector.
     */
    @Subcomponent.Factory
    interface SubcomponentFactory extends AndroidInjector.Factory<SplashScreenActivity> {
    }
}
