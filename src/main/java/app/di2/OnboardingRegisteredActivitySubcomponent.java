/*
 * Declares a Dagger subcomponent and its factory that inject the dependencies of
 * OnboardingRegisteredActivity.
 */
package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.onboarding.OnboardingRegisteredActivity;

@Subcomponent
public interface OnboardingRegisteredActivitySubcomponent extends AndroidInjector<OnboardingRegisteredActivity>
{
    @Subcomponent.Factory
    interface Factory2 extends AndroidInjector.Factory<OnboardingRegisteredActivity>
    {
    }
}
