package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.deeplink.telvotra.TelvoTraDeeplinkActivity;

/**
 * Injects TelvoTraDeeplinkActivity; its factory builds one subcomponent per activity instance
 * injected.
 */
@Subcomponent
public interface TelvoTraDeeplinkActivitySubcomponent extends AndroidInjector<TelvoTraDeeplinkActivity> {

    @Subcomponent.Factory
    interface SubcomponentFactory extends AndroidInjector.Factory<TelvoTraDeeplinkActivity> {
    }
}
