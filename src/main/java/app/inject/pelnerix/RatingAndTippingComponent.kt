/*
 * Declares the Dagger component that fills @Inject fields in the rating, tipping, payment-select
 * and tip-receipt activities and fragments. It combines the bindings from TippingModule,
 * RatingAbstractModule and RatingApiModule with what CommonComponent exposes as a component
 * dependency. Each screen has to call its inject overload before it reads any injected field.
 */
package app.inject.pelnerix

import dagger.Component
import app.di3.CommonComponent
import app.di3.FeatureComponentBuilder
import rating3.PaymentSelectFragment
import rating3.RatingPaymentFragment
import rating3.RiderRatingFragment
import rating3.TipPaymentFragment
import rating3.TipReceiptFragment
import th.co.selrira.features.pelnerix.activity.RatingAgreementActivity
import th.co.selrira.features.pelnerix.activity.RatingAndTippingActivity
import th.co.selrira.features.pelnerix.activity.TipPaymentActivity
import th.co.selrira.features.pelnerix.activity.TipPaymentProcessActivity
import th.co.selrira.features.pelnerix.activity.TipReceiptActivity

@Component(
        dependencies = [CommonComponent::class],
        modules = [TippingModule::class, RatingAbstractModule::class, RatingApiModule::class]
)
interface RatingAndTippingComponent {

    fun inject(activity: RatingAgreementActivity)

    fun inject(activity: RatingAndTippingActivity)

    fun inject(fragment: RiderRatingFragment)

    fun inject(fragment: TipPaymentFragment)

    fun inject(fragment: TipReceiptFragment)

    fun inject(activity: TipPaymentActivity)

    fun inject(activity: TipPaymentProcessActivity)

    fun inject(activity: TipReceiptActivity)

    fun inject(fragment: PaymentSelectFragment)

    fun inject(fragment: RatingPaymentFragment)

    companion object {
        // @JvmStatic lets Java callers write RatingAndTippingComponent.builder() without going
        // through Companion.
        @JvmStatic
        fun builder() = FeatureComponentBuilder(RatingAndTippingComponent::class.java)
    }
}

/** The name the screens build this component by (Dagger's generated DaggerRatingAndTippingComponent.java stays out: see README). */
typealias DaggerRatingAndTippingComponent = RatingAndTippingComponent
