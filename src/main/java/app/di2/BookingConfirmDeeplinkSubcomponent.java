package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.deeplink.flutter.BookingConfirmDeeplinkActivity;

/**
 * dagger.android.AndroidInjector for {@link BookingConfirmDeeplinkActivity}.
 */
@Subcomponent
public interface BookingConfirmDeeplinkSubcomponent extends AndroidInjector<BookingConfirmDeeplinkActivity> {

  /** A factory to create instances of this AndroidInjector. */
  @Subcomponent.Factory
  interface SubcomponentFactory extends AndroidInjector.Factory<BookingConfirmDeeplinkActivity> {}
}
