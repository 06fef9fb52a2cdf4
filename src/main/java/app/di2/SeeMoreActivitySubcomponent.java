/*
 * Declares a Dagger subcomponent that injects members into a SeeMoreActivity.
 */
package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.SeeMoreActivity;

@Subcomponent
public interface SeeMoreActivitySubcomponent extends AndroidInjector<SeeMoreActivity> {

    /**
     * Dagger generates this, and create receives the activity and returns its injector.
     */
    @Subcomponent.Factory
    interface SubcomponentFactory extends AndroidInjector.Factory<SeeMoreActivity> {
    }
}
