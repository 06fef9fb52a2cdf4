package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.onboarding.AutoLoginTermAndConditionActivity;

/**
 * dagger.android.AndroidInjector for {@link AutoLoginTermAndConditionActivity}.
 */
@Subcomponent
public interface AutoLoginTermAndConditionSubcomponent extends AndroidInjector<AutoLoginTermAndConditionActivity> {

  /** A factory to create instances of this AndroidInjector. */
  @Subcomponent.Factory
  interface SubcomponentFactory extends AndroidInjector.Factory<AutoLoginTermAndConditionActivity> {}
}
