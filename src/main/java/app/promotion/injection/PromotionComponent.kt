package app.promotion.injection

import app.basket.di3.ServiceModule
import app.di3.CommonComponent
import dagger.Component
import th.co.selrira.features.promotions.activity.PromotionCodeActivity
import th.co.selrira.features.promotions.activity.PromotionCodeWebViewActivity
import th.co.selrira.features.promotions.fragment.PromotionCodeFragment

/**
 * The three modules provide this component's own bindings. Anything else it uses must be exposed
 * by CommonComponent.
 */
@Component(
        dependencies = [CommonComponent::class],
        modules = [
            PromotionModule::class,
            PromotionBindingsModule::class,
            ServiceModule::class
        ]
)
interface PromotionComponent {

    /**
     * Dagger injects by declared type, so a subclass needs its own method.
     */
    fun injectFragment(fragment: PromotionCodeFragment)

    fun injectWebViewActivity(activity: PromotionCodeWebViewActivity)

    fun injectActivity(activity: PromotionCodeActivity)

}
