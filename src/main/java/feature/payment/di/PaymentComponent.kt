/*
 * Dagger component for the payment screens, layered on CommonComponent so that its exported
 * bindings join those of PaymentModule and BindingModule. Each inject method fills the @Inject
 * members of one activity or fragment type. Callers get a builder from the static builder(), which
 * passes PaymentComponent's class to FeatureComponentBuilder.
 */
package feature.payment.di

import addcard.AddCardFragment
import addcard.EditCardFragment
import addcard.PaymentMainFragment
import app.di3.CommonComponent
import app.di3.FeatureComponentBuilder
import dagger.Component
import th.co.selrira.features.payment.activity.AddCardActivity
import th.co.selrira.features.payment.activity.EditPaymentMethodActivity
import th.co.selrira.features.payment.activity.PaymentActivity

@Component(
    dependencies = [CommonComponent::class],
    modules = [PaymentModule::class, BindingModule::class]
)
interface PaymentComponent {
    fun injectAddCardActivity(activity: AddCardActivity)

    fun injectMenuFragment(fragment: AddCardFragment)

    fun injectPaymentDialog(dialog: PaymentMainFragment)

    fun injectPaymentActivity(activity: PaymentActivity)

    fun injectEditPaymentMethodActivity(activity: EditPaymentMethodActivity)

    fun injectPaymentScreen(fragment: EditCardFragment)

    companion object {
        // JvmStatic lets Java callers write PaymentComponent.builder() without going through
        // Companion.
        @JvmStatic
        fun builder() = FeatureComponentBuilder(PaymentComponent::class.java)
    }
}

/** The name the screens build this component by (Dagger's generated PaymentActivityComponent.java stays out: see README). */
typealias PaymentActivityComponent = PaymentComponent
