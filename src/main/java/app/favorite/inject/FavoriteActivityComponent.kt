/*
 * Declares the Dagger component for the favorites screens. It combines the bindings exposed by
 * CommonComponent with FavoriteModule's providers to field-inject the activity and two fragments.
 */
package app.favorite.inject

import app.di3.CommonComponent
import app.di3.FeatureComponentBuilder
import app.favorite.ui.FavoriteFragment
import app.favorite.ui.FavoriteShopFragment
import dagger.Component
import th.co.selrira.features.favorite.activity.FavoriteActivity

@Component(
    dependencies = [CommonComponent::class],
    modules = [FavoriteModule::class]
)
interface FavoriteActivityComponent {
    fun inject(activity: FavoriteActivity)

    fun inject(fragment: FavoriteShopFragment)
    fun inject(fragment: FavoriteFragment)

    companion object {
        @JvmStatic
        fun builder() = FeatureComponentBuilder(FavoriteActivityComponent::class.java)
    }
}

/** The name the screens build this component by (Dagger's generated FavoriteComponent.java stays out: see README). */
typealias FavoriteComponent = FavoriteActivityComponent
