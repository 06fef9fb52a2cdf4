/*
 * Defines the Dagger graph for the rating screens, built on CommonComponent plus the rating
 * modules.
 */
package rating.di

import app.di3.CommonComponent
import dagger.Component
import app.rating3.RatingShopFragment
import th.co.selrira.features.rating.activity.RatingActivity

@Component(dependencies = [CommonComponent::class], modules = [RatingModule::class, RatingBindsModule::class])
interface RatingComponent {
    fun injectRatingScreen(ratingShopFragment: RatingShopFragment)
    fun injectRatingActivity(ratingActivity: RatingActivity)

    companion object {
        // Dagger requires CommonComponent to be set on this builder before build() is called.
        fun builder() = ratinginjection.DaggerRatingComponent.builder()
    }
}
