/*
 * Declares a Dagger subcomponent that injects members into an ExpressOrderDetailDeeplinkActivity
 * using parent-component bindings.
 */
package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.deeplink.flutter.ExpressOrderDetailDeeplinkActivity;

@Subcomponent
public interface ExpressOrderDetailDeeplinkActivitySubcomponent extends AndroidInjector<ExpressOrderDetailDeeplinkActivity> {

    /**
     * Dagger implements this, and create receives the activity and returns the injector bound to
     * it.
     */
    @Subcomponent.Factory
    interface SubcomponentFactory extends AndroidInjector.Factory<ExpressOrderDetailDeeplinkActivity> {
    }
}
