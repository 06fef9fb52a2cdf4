package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.calneria.CalneRiaActivity;

/**
 * Injects CalneRiaActivity, separate from CalneRiaDeeplinkActivity and CalneRiaFragment.
 */
@Subcomponent
public interface CalneRiaActivitySubcomponent extends AndroidInjector<CalneRiaActivity> {

    @Subcomponent.Factory
    interface SubcomponentFactory extends AndroidInjector.Factory<CalneRiaActivity> {
    }
}
