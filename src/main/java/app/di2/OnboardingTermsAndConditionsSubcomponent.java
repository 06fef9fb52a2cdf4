package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.onboarding.OnboardingTermsAndConditionsActivity;

/**
 * dagger.android.AndroidInjector for {@link OnboardingTermsAndConditionsActivity}.
 */
@Subcomponent
public interface OnboardingTermsAndConditionsSubcomponent extends AndroidInjector<OnboardingTermsAndConditionsActivity> {

  /** A factory to create instances of this AndroidInjector. */
  @Subcomponent.Factory
  interface SubcomponentFactory extends AndroidInjector.Factory<OnboardingTermsAndConditionsActivity> {}
}
