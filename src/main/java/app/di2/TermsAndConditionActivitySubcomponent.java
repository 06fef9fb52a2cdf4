/*
 * Declares a Dagger subcomponent that injects members into a TermsAndConditionActivity, drawing on
 * parent bindings.
 */
package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.termsandcondition.TermsAndConditionActivity;

@Subcomponent
public interface TermsAndConditionActivitySubcomponent extends AndroidInjector<TermsAndConditionActivity> {

    /**
     * Dagger generates this, and create takes the activity and returns its injector.
     */
    @Subcomponent.Factory
    interface SubcomponentFactory extends AndroidInjector.Factory<TermsAndConditionActivity> {
    }
}
