package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.service.FloatingControlService;

/**
 * dagger.android.AndroidInjector for {@link FloatingControlService}.
 */
@Subcomponent
public interface FloatingControlServiceSubcomponent extends AndroidInjector<FloatingControlService> {

  /** A factory to create instances of this AndroidInjector. */
  @Subcomponent.Factory
  interface SubcomponentFactory extends AndroidInjector.Factory<FloatingControlService> {}
}
