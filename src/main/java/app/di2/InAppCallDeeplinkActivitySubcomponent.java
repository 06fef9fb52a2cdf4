/*
 * Declares the Dagger-android subcomponent that member-injects an InAppCallDeeplinkActivity; the
 * nested factory's create takes the activity instance to be injected.
 */
package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.deeplink.calneria.InAppCallDeeplinkActivity;

@Subcomponent
public interface InAppCallDeeplinkActivitySubcomponent extends AndroidInjector<InAppCallDeeplinkActivity> {

    @Subcomponent.Factory
    interface SubcomponentFactory extends AndroidInjector.Factory<InAppCallDeeplinkActivity> {
    }
}
