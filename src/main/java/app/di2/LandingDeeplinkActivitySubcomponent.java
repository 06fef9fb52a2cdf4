/*
 * Declares a Dagger subcomponent that injects members into a LandingDeeplinkActivity.
 */
package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.deeplink.landing.LandingDeeplinkActivity;

@Subcomponent
public interface LandingDeeplinkActivitySubcomponent extends AndroidInjector<LandingDeeplinkActivity> {

    /**
     * Dagger generates this factory, and create takes the activity and returns the injector bound
     * to it.
     */
    @Subcomponent.Factory
    interface SubcomponentFactory extends AndroidInjector.Factory<LandingDeeplinkActivity> {
    }
}
