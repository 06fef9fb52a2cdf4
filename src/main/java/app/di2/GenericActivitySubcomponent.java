package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.BaseDeeplinkActivity;

/**
 * dagger.android.AndroidInjector for {@link BaseDeeplinkActivity}.
 */
@Subcomponent
public interface GenericActivitySubcomponent extends AndroidInjector<BaseDeeplinkActivity> {

  /** A factory to create instances of this AndroidInjector. */
  @Subcomponent.Factory
  interface SubcomponentFactory extends AndroidInjector.Factory<BaseDeeplinkActivity> {}
}
