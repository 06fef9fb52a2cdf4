/*
 * Declares a Dagger subcomponent that injects members into an InBoxNotificationDeeplinkActivity,
 * drawing bindings from its parent component.
 */
package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.deeplink.inboxnotification.InBoxNotificationDeeplinkActivity;

@Subcomponent
public interface InBoxNotificationDeeplinkActivitySubcomponent extends AndroidInjector<InBoxNotificationDeeplinkActivity> {

    /**
     * Dagger implements this, and create receives the activity and returns its injector.
     */
    @Subcomponent.Factory
    interface SubcomponentFactory extends AndroidInjector.Factory<InBoxNotificationDeeplinkActivity> {
    }
}
