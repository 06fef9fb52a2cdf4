package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.deeplink.flutter.NotificationSendbirdDeeplinkActivity;

/**
 * dagger.android.AndroidInjector for {@link NotificationSendbirdDeeplinkActivity}.
 */
@Subcomponent
public interface NotificationSendbirdDeeplinkSubcomponent extends AndroidInjector<NotificationSendbirdDeeplinkActivity> {

  /** A factory to create instances of this AndroidInjector. */
  @Subcomponent.Factory
  interface SubcomponentFactory extends AndroidInjector.Factory<NotificationSendbirdDeeplinkActivity> {}
}
