/*
 * Declares a Dagger subcomponent that injects members into the RobinHoodFirebaseMessagingService,
 * an Android service rather than an activity.
 */
package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.service.RobinHoodFirebaseMessagingService;

@Subcomponent
public interface RobinHoodFirebaseMessagingServiceSubcomponent extends AndroidInjector<RobinHoodFirebaseMessagingService> {

    /**
     * Dagger generates this, and create takes the service instance.
     */
    @Subcomponent.Factory
    interface SubcomponentFactory extends AndroidInjector.Factory<RobinHoodFirebaseMessagingService> {
    }
}
