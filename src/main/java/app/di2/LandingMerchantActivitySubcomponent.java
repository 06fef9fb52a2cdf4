/*
 * Declares a Dagger subcomponent that injects members into a LandingMerchantActivity from parent
 * bindings.
 */
package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.landingmerchant.LandingMerchantActivity;

@Subcomponent
public interface LandingMerchantActivitySubcomponent extends AndroidInjector<LandingMerchantActivity> {

    /**
     * Dagger generates this, and create takes the activity and returns its injector.
     */
    @Subcomponent.Factory
    interface SubcomponentFactory extends AndroidInjector.Factory<LandingMerchantActivity> {
    }
}
