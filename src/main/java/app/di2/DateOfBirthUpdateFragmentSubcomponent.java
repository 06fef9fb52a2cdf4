/*
 * Declares a Dagger subcomponent for member injection into a DateOfBirthUpdateFragment.
 */
package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.onboarding.DateOfBirthUpdateFragment;

@Subcomponent
public interface DateOfBirthUpdateFragmentSubcomponent extends AndroidInjector<DateOfBirthUpdateFragment> {

    /**
     * Dagger generates this factory, and create takes the fragment and returns its injector.
     */
    @Subcomponent.Factory
    interface SubcomponentFactory extends AndroidInjector.Factory<DateOfBirthUpdateFragment> {

    }
}
