/*
 * Declares a Dagger subcomponent that injects members into a WebViewActivity.
 */
package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.WebViewActivity;

@Subcomponent
public interface WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {

    /**
     * Dagger generates this, and create receives the activity and returns its injector.
     */
    @Subcomponent.Factory
    interface SubcomponentFactory extends AndroidInjector.Factory<WebViewActivity> {
    }
}
