package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.service.RobinhoodCallService;

/**
 * dagger.android.AndroidInjector for the call service.
 */
@Subcomponent
public interface RobinhoodCallServiceSubcomponent extends AndroidInjector<RobinhoodCallService> {

  /** A factory to create instances of this AndroidInjector. */
  @Subcomponent.Factory
  interface SubcomponentFactory extends AndroidInjector.Factory<RobinhoodCallService> {}
}
