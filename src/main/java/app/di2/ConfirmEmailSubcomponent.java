package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.manageaccount.ConfirmEmailActivity;

/**
 * dagger.android.AndroidInjector for {@link ConfirmEmailActivity}.
 */
@Subcomponent
public interface ConfirmEmailSubcomponent extends AndroidInjector<ConfirmEmailActivity> {

  /** A factory to create instances of this AndroidInjector. */
  @Subcomponent.Factory
  interface SubcomponentFactory extends AndroidInjector.Factory<ConfirmEmailActivity> {}
}
