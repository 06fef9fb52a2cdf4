/*
 * Declares the Dagger-android subcomponent that member-injects a MartShopLandingDeeplinkActivity;
 * the nested factory's create takes that activity instance and returns the injector.
 */
package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.deeplink.martshoplanding.MartShopLandingDeeplinkActivity;

@Subcomponent
public interface MartShopLandingDeeplinkActivitySubcomponent extends AndroidInjector<MartShopLandingDeeplinkActivity> {

    @Subcomponent.Factory
    interface SubcomponentFactory extends AndroidInjector.Factory<MartShopLandingDeeplinkActivity> {
    }
}
