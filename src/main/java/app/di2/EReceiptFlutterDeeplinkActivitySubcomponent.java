/*
 * Gives Dagger's Android support a subcomponent that injects members into an
 * EReceiptFlutterDeeplinkActivity.
 */
package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.deeplink.flutter.EReceiptFlutterDeeplinkActivity;

@Subcomponent
public interface EReceiptFlutterDeeplinkActivitySubcomponent extends AndroidInjector<EReceiptFlutterDeeplinkActivity> {

    /**
     * Dagger generates this factory, and create takes the activity instance and returns the
     * injector for it.
     */
    @Subcomponent.Factory
    interface SubcomponentFactory extends AndroidInjector.Factory<EReceiptFlutterDeeplinkActivity> {
    }
}
