package app.preference.di2

import app.di3.CommonComponent
import app.di3.FeatureComponentBuilder
import dagger.Component
import th.co.selrira.features.preference.FoodPreferenceActivity
import th.co.selrira.features.preference.MartPreferenceActivity

@Component(
  modules = [
    PreferenceNetworkModule::class,
    PreferenceBindingsModule::class
  ],
  dependencies = [CommonComponent::class]
)
/**
 * Injects the two preference screens; bindings come from both modules plus whatever
 * CommonComponent exposes.
 */
interface PreferenceComponent {
  fun injectFoodPreference(activity: FoodPreferenceActivity)

  fun injectMartPreference(activity: MartPreferenceActivity)

  companion object {
    @JvmStatic
    fun builder() = FeatureComponentBuilder(PreferenceComponent::class.java)
  }
}

/** The name the food preference screen builds this component by (Dagger's generated class is not in the tree). */
typealias DaggerFoodPreferenceComponent = PreferenceComponent
