package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.otp.OtpActivity;

/**
 * dagger.android.AndroidInjector for {@link OtpActivity}.
 */
@Subcomponent
public interface OtpSubcomponent extends AndroidInjector<OtpActivity> {

  /** A factory to create instances of this AndroidInjector. */
  @Subcomponent.Factory
  interface SubcomponentFactory extends AndroidInjector.Factory<OtpActivity> {}
}
