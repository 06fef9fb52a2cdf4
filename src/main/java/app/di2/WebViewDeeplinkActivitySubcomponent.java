/*
 * Declares a Dagger subcomponent that injects members into a WebViewDeeplinkActivity from parent
 * bindings.
 */
package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.deeplink.webview.WebViewDeeplinkActivity;

@Subcomponent
public interface WebViewDeeplinkActivitySubcomponent extends AndroidInjector<WebViewDeeplinkActivity> {

    /**
     * Dagger generates this, and create takes the activity and returns its injector.
     */
    @Subcomponent.Factory
    interface SubcomponentFactory extends AndroidInjector.Factory<WebViewDeeplinkActivity> {
    }
}
