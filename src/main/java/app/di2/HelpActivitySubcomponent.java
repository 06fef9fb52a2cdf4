/*
 * Declares a Dagger subcomponent that injects members into a HelpActivity.
 */
package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.help.HelpActivity;

@Subcomponent
public interface HelpActivitySubcomponent extends AndroidInjector<HelpActivity> {

    /**
     * Dagger generates this, and create receives the activity and returns its injector.
     */
    @Subcomponent.Factory
    interface SubcomponentFactory extends AndroidInjector.Factory<HelpActivity> {
    }
}
