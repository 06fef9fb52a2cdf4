/*
 * Declares the Dagger-android subcomponent that member-injects a MartLandingDeeplinkActivity; its
 * nested factory builds one from the activity instance it receives.
 */
package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.deeplink.telvotra.MartLandingDeeplinkActivity;

@Subcomponent
public interface MartLandingDeeplinkActivitySubcomponent extends AndroidInjector<MartLandingDeeplinkActivity> {

    @Subcomponent.Factory
    interface SubcomponentFactory extends AndroidInjector.Factory<MartLandingDeeplinkActivity> {
    }
}
