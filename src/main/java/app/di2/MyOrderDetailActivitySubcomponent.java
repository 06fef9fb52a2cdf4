/*
 * Declares a Dagger subcomponent that injects members into a MyOrderDetailActivity from parent
 * bindings.
 */
package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.myorder.MyOrderDetailActivity;

@Subcomponent
public interface MyOrderDetailActivitySubcomponent extends AndroidInjector<MyOrderDetailActivity> {

    /**
     * Dagger generates this, and create takes the activity and returns its injector.
     */
    @Subcomponent.Factory
    interface SubcomponentFactory extends AndroidInjector.Factory<MyOrderDetailActivity> {
    }
}
