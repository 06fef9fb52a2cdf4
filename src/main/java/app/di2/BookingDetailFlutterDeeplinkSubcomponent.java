package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.deeplink.flutter.BookingDetailFlutterDeeplinkActivity;

/**
 * dagger.android.AndroidInjector for {@link BookingDetailFlutterDeeplinkActivity}.
 */
@Subcomponent
public interface BookingDetailFlutterDeeplinkSubcomponent extends AndroidInjector<BookingDetailFlutterDeeplinkActivity> {

  /** A factory to create instances of this AndroidInjector. */
  @Subcomponent.Factory
  interface SubcomponentFactory extends AndroidInjector.Factory<BookingDetailFlutterDeeplinkActivity> {}
}
