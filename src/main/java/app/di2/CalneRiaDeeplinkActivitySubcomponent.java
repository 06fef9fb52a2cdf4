package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.deeplink.calneria.CalneRiaDeeplinkActivity;

/**
 * Injects CalneRiaDeeplinkActivity, a separate type from CalneRiaActivity with its own
 * subcomponent.
 */
@Subcomponent
public interface CalneRiaDeeplinkActivitySubcomponent extends AndroidInjector<CalneRiaDeeplinkActivity> {

    @Subcomponent.Factory
    interface SubcomponentFactory extends AndroidInjector.Factory<CalneRiaDeeplinkActivity> {
    }
}
