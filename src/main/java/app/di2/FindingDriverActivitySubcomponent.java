/*
 * Declares a Dagger subcomponent with no modules of its own that injects a FindingDriverActivity.
 */
package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.findingdriver.FindingDriverActivity;

@Subcomponent
public interface FindingDriverActivitySubcomponent extends AndroidInjector<FindingDriverActivity> {

    /**
     * Dagger generates this, and create takes the activity to inject.
     */
    @Subcomponent.Factory
    interface SubcomponentFactory extends AndroidInjector.Factory<FindingDriverActivity> {
    }
}
