/*
 * Declares the basket Dagger component. It depends on CommonComponent, combines six modules, and
 * exposes member-injection methods that fill the @Inject fields of four basket screens.
 */
package app.basket.di2

import app.basket.di3.ServiceModule
import app.di3.CommonComponent
import app.di3.FeatureComponentBuilder
import dagger.Component
import mart.basket.MartBasketFragment
import mart.basket.MartBasketReviewFragment
import th.co.selrira.features.basket.activity.BasketMartActivity
import th.co.selrira.features.basket.activity.BasketMenuModifierActivity

/**
 * Every dependency must be bound by one of these six modules or exposed by CommonComponent; an
 * unmet one fails the Dagger build.
 */
@Component(dependencies = [CommonComponent::class],
        modules = [ServiceModule::class, BasketBindingsModule::class, DeliveryPointModule::class,
            PaymentModule::class, PromotionModule::class, BasketDataModule::class])
interface BasketComponent {
    fun injectMenuModifierActivity(activity: BasketMenuModifierActivity)
    fun injectBasketFragment(fragment: MartBasketReviewFragment)
    fun injectBasketView(view: MartBasketFragment)
    fun injectBasketMartActivity(activity: BasketMartActivity)

    companion object {
        // Lets Java callers write BasketComponent.builder() without going through Companion.
        @JvmStatic
        fun builder() = FeatureComponentBuilder(BasketComponent::class.java)
    }
}

/** The name the screens build this component by (Dagger's generated BasketComponent2.java stays out: see README). */
typealias BasketComponent2 = BasketComponent
