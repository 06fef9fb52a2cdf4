/*
 * Declares a Dagger subcomponent that injects members into an ExpressLandingDeeplinkActivity using
 * parent-component bindings.
 */
package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.deeplink.flutter.ExpressLandingDeeplinkActivity;

@Subcomponent
public interface ExpressLandingDeeplinkActivitySubcomponent extends AndroidInjector<ExpressLandingDeeplinkActivity> {

    /**
     * Dagger implements this, and create receives the activity and returns the injector bound to
     * it.
     */
    @Subcomponent.Factory
    interface SubcomponentFactory extends AndroidInjector.Factory<ExpressLandingDeeplinkActivity> {
    }
}
