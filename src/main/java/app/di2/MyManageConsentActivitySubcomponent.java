/*
 * Declares a Dagger subcomponent that injects members into a MyManageConsentActivity, drawing on
 * parent bindings.
 */
package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.consent.mymanageconsent.MyManageConsentActivity;

@Subcomponent
public interface MyManageConsentActivitySubcomponent extends AndroidInjector<MyManageConsentActivity> {

    /**
     * Dagger generates this, and create takes the activity and returns its injector.
     */
    @Subcomponent.Factory
    interface SubcomponentFactory extends AndroidInjector.Factory<MyManageConsentActivity> {
    }
}
