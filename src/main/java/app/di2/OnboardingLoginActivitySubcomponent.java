/*
 * Declares a Dagger subcomponent that injects members into an OnboardingLoginActivity from parent
 * bindings.
 */
package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.onboarding.OnboardingLoginActivity;

@Subcomponent
public interface OnboardingLoginActivitySubcomponent extends AndroidInjector<OnboardingLoginActivity> {

    /**
     * Dagger generates this, and create takes the activity and returns its injector.
     */
    @Subcomponent.Factory
    interface SubcomponentFactory extends AndroidInjector.Factory<OnboardingLoginActivity>{}
}
