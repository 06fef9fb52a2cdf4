/*
 * Declares a Dagger subcomponent with no modules of its own that injects members into a
 * FoodLandingDeeplinkActivity.
 */
package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.deeplink.foodlanding.FoodLandingDeeplinkActivity;

@Subcomponent
public interface FoodLandingDeeplinkActivitySubcomponent extends AndroidInjector<FoodLandingDeeplinkActivity> {

    /**
     * Dagger generates this, and create takes the activity to be injected.
     */
    @Subcomponent.Factory
    interface SubcomponentFactory extends AndroidInjector.Factory<FoodLandingDeeplinkActivity> {
    }
}
