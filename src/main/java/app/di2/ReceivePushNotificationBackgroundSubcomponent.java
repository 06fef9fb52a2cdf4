package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.inboxnotification.ReceivePushNotificationBackgroundActivity;

/**
 * dagger.android.AndroidInjector for {@link ReceivePushNotificationBackgroundActivity}.
 */
@Subcomponent
public interface ReceivePushNotificationBackgroundSubcomponent extends AndroidInjector<ReceivePushNotificationBackgroundActivity> {

  /** A factory to create instances of this AndroidInjector. */
  @Subcomponent.Factory
  interface SubcomponentFactory extends AndroidInjector.Factory<ReceivePushNotificationBackgroundActivity> {}
}
