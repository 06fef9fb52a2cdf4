/*
 * Declares a Dagger subcomponent with no modules of its own that injects members into a
 * GracePeriodInformActivity.
 */
package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.onboarding.GracePeriodInformActivity;

@Subcomponent
public interface GracePeriodInformActivitySubcomponent extends AndroidInjector<GracePeriodInformActivity> {

    /**
     * Dagger generates this, and create takes the activity to be injected.
     */
    @Subcomponent.Factory
    interface SubcomponentFactory extends AndroidInjector.Factory<GracePeriodInformActivity> {
    }
}
