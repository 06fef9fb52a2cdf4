/*
 * Declares a Dagger subcomponent that injects members into a ShopInfoActivity.
 */
package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.shopdetail.ShopInfoActivity;

@Subcomponent
public interface ShopInfoActivitySubcomponent extends AndroidInjector<ShopInfoActivity> {

    /**
     * Dagger generates this factory, and create takes the activity and returns the injector for
     * it.
     */
    @Subcomponent.Factory
    interface SubcomponentFactory extends AndroidInjector.Factory<ShopInfoActivity> {
    }
}
