/*
 * Declares a Dagger subcomponent that injects members into a BasketReviewFragment.
 */
package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.basket.review.BasketReviewFragment;

@Subcomponent
public interface BasketReviewFragmentSubcomponent extends AndroidInjector<BasketReviewFragment> {

    /**
     * Dagger generates this factory, and create takes the fragment and returns its injector.
     */
    @Subcomponent.Factory
    interface SubcomponentFactory extends AndroidInjector.Factory<BasketReviewFragment> {

    }
}
