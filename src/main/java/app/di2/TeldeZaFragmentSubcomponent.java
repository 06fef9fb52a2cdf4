package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import teldeza.TeldeZaFragment;

/**
 * Injects TeldeZaFragment; create() receives the fragment instance, not its host activity.
 */
@Subcomponent
public interface TeldeZaFragmentSubcomponent extends AndroidInjector<TeldeZaFragment> {

    @Subcomponent.Factory
    interface SubcomponentFactory extends AndroidInjector.Factory<TeldeZaFragment> {

    }
}
