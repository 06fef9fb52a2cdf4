/*
 * Declares a Dagger subcomponent with no modules of its own that injects members into a
 * MerchantRatingDeeplinkActivity.
 */
package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.deeplink.rating.MerchantRatingDeeplinkActivity;

@Subcomponent
public interface MerchantRatingDeeplinkActivitySubcomponent extends AndroidInjector<MerchantRatingDeeplinkActivity> {

    /**
     * Dagger implements this, and create receives the activity and returns the injector for it.
     */
    @Subcomponent.Factory
    interface SubcomponentFactory extends AndroidInjector.Factory<MerchantRatingDeeplinkActivity> {
    }
}
