/*
 * Declares a Dagger subcomponent that injects members into a SelectDeliveryPointActivity, drawing
 * on parent bindings.
 */
package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.selectdeliverypoint.SelectDeliveryPointActivity;

@Subcomponent
public interface SelectDeliveryPointActivitySubcomponent extends AndroidInjector<SelectDeliveryPointActivity> {

    /**
     * Dagger generates this, and create takes the activity and returns its injector.
     */
    @Subcomponent.Factory
    interface SubcomponentFactory extends AndroidInjector.Factory<SelectDeliveryPointActivity> {
    }
}
