/*
 * Dagger component for the promotion code screens. It takes shared bindings from CommonComponent
 * and adds those of PromotionModule, PromotionBindingsModule and ServiceModule. It fills the
 * injected fields of one fragment and two activities. Call the inject method that matches the
 * screen's type.
 */
package app.promotion.injection

import app.basket.di3.ServiceModule
import app.di3.CommonComponent
import app.di3.FeatureComponentBuilder
import dagger.Component
import th.co.selrira.features.promotions.activity.PromotionCodeActivity
import th.co.selrira.features.promotions.activity.PromotionCodeWebViewActivity
import th.co.selrira.features.promotions.fragment.PromotionCodeFragment

@Component(
        dependencies = [CommonComponent::class],
        modules = [
            PromotionModule::class,
            PromotionBindingsModule::class,
            ServiceModule::class
        ]
)
interface PromotionComponent {

    fun injectFragment(fragment: PromotionCodeFragment)

    fun injectWebViewActivity(activity: PromotionCodeWebViewActivity)

    fun injectActivity(activity: PromotionCodeActivity)

    companion object {
        @JvmStatic
        fun builder() = FeatureComponentBuilder(PromotionComponent::class.java)
    }
}

/** The name the screens build this component by (Dagger's generated DaggerPromotionCodeComponent.java stays out: see README). */
typealias DaggerPromotionCodeComponent = PromotionComponent
