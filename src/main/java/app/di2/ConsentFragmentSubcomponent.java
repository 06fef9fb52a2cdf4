/*
 * Declares a Dagger subcomponent that performs member injection on a ConsentFragment.
 */
package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.injectors.ConsentFragment;

@Subcomponent
public interface ConsentFragmentSubcomponent extends AndroidInjector<ConsentFragment> {

    /**
     * Dagger generates this; create receives the fragment to inject.
     */
    @Subcomponent.Factory
    interface SubcomponentFactory extends AndroidInjector.Factory<ConsentFragment> {

    }
}
