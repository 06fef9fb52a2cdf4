package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.AppLinkActivity;

/**
 * dagger.android.AndroidInjector for {@link AppLinkActivity}.
 */
@Subcomponent
public interface AppLinkSubcomponent extends AndroidInjector<AppLinkActivity> {

  /** A factory to create instances of this AndroidInjector. */
  @Subcomponent.Factory
  interface SubcomponentFactory extends AndroidInjector.Factory<AppLinkActivity> {}
}
