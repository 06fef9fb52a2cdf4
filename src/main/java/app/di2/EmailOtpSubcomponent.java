package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.otp.EmailOtpActivity;

/**
 * dagger.android.AndroidInjector for {@link EmailOtpActivity}.
 */
@Subcomponent
public interface EmailOtpSubcomponent extends AndroidInjector<EmailOtpActivity> {

  /** A factory to create instances of this AndroidInjector. */
  @Subcomponent.Factory
  interface SubcomponentFactory extends AndroidInjector.Factory<EmailOtpActivity> {}
}
