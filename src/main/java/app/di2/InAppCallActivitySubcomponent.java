/*
 * Declares the Dagger-android subcomponent that member-injects an InAppCallActivity; its nested
 * factory creates one from the activity instance.
 */
package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.calneria.InAppCallActivity;

@Subcomponent
public interface InAppCallActivitySubcomponent extends AndroidInjector<InAppCallActivity> {

    @Subcomponent.Factory
    interface SubcomponentFactory extends AndroidInjector.Factory<InAppCallActivity> {
    }
}
