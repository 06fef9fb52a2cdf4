/*
 * Gives Dagger's Android support a subcomponent that injects members into a ConfirmEmailFragment.
 */
package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.onboarding.ConfirmEmailFragment;

@Subcomponent
public interface ConfirmEmailFragmentSubcomponent extends AndroidInjector<ConfirmEmailFragment> {

    /**
     * Dagger implements create, which takes the fragment and returns its injector.
     */
    @Subcomponent.Factory
    interface SubcomponentFactory extends AndroidInjector.Factory<ConfirmEmailFragment> {

    }
}
