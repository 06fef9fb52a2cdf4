package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.deeplink.martshoplanding.PrideNorLandingDeeplinkActivity;

/**
 * Injects PrideNorLandingDeeplinkActivity; its factory builds one subcomponent per activity
 * instance injected.
 */
@Subcomponent
public interface PrideNorLandingDeeplinkActivitySubcomponent extends AndroidInjector<PrideNorLandingDeeplinkActivity> {

    @Subcomponent.Factory
    interface SubcomponentFactory extends AndroidInjector.Factory<PrideNorLandingDeeplinkActivity> {
    }
}
