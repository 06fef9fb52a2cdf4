package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.manageaccount.DateOfBirthUpdateActivity;

/**
 * dagger.android.AndroidInjector for {@link DateOfBirthUpdateActivity}.
 */
@Subcomponent
public interface DateOfBirthUpdateSubcomponent extends AndroidInjector<DateOfBirthUpdateActivity> {

  /** A factory to create instances of this AndroidInjector. */
  @Subcomponent.Factory
  interface SubcomponentFactory extends AndroidInjector.Factory<DateOfBirthUpdateActivity> {}
}
