/*
 * Declares a Dagger subcomponent that injects members into a RobinhoodFlutterActivity from parent
 * bindings.
 */
package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.flutter.RobinhoodFlutterActivity;

@Subcomponent
public interface RobinhoodFlutterActivitySubcomponent extends AndroidInjector<RobinhoodFlutterActivity> {

    /**
     * Dagger generates this, and create takes the activity and returns its injector.
     */
    @Subcomponent.Factory
    interface SubcomponentFactory extends AndroidInjector.Factory<RobinhoodFlutterActivity> {
    }
}
