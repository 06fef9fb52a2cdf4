/*
 * Declares a Dagger subcomponent that injects members into a HotelLandingDeeplinkActivity from
 * parent bindings.
 */
package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.deeplink.flutter.HotelLandingDeeplinkActivity;

@Subcomponent
public interface HotelLandingDeeplinkActivitySubcomponent extends AndroidInjector<HotelLandingDeeplinkActivity> {

    /**
     * Dagger implements this, and create takes the activity and returns the injector for it.
     */
    @Subcomponent.Factory
    interface SubcomponentFactory extends AndroidInjector.Factory<HotelLandingDeeplinkActivity> {
    }
}
