package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import callscreen.ui.CalneRiaFragment;

/**
 * Injects CalneRiaFragment; create() receives the fragment instance, not its host activity.
 */
@Subcomponent
public interface CalneRiaFragmentSubcomponent extends AndroidInjector<CalneRiaFragment> {

    @Subcomponent.Factory
    interface SubcomponentFactory extends AndroidInjector.Factory<CalneRiaFragment> {

    }
}
