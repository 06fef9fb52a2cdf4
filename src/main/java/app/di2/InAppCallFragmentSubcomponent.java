/*
 * Declares the Dagger-android subcomponent that member-injects an InAppCallFragment, built by its
 * nested factory from the fragment instance.
 */
package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import callscreen.ui.InAppCallFragment;

@Subcomponent
public interface InAppCallFragmentSubcomponent extends AndroidInjector<InAppCallFragment> {

    @Subcomponent.Factory
    interface SubcomponentFactory extends AndroidInjector.Factory<InAppCallFragment> {

    }
}
