/*
 * Declares a Dagger subcomponent that injects members into a ManageMySavePlacesActivity, drawing
 * on parent bindings.
 */
package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.landing.ManageMySavePlacesActivity;

@Subcomponent
public interface ManageMySavePlacesActivitySubcomponent extends AndroidInjector<ManageMySavePlacesActivity> {

    /**
     * Dagger generates this, and create takes the activity and returns its injector.
     */
    @Subcomponent.Factory
    interface SubcomponentFactory extends AndroidInjector.Factory<ManageMySavePlacesActivity> {
    }
}
