/*
 * Registered through AutoService as a PaymentIntentFactory, this provider builds PaymentActivity
 * intents from the context it receives in init.
 */
package app.superapp.payment

import android.content.Context
import android.content.Intent
import com.google.auto.service.AutoService
import com.linecorp.lich.component.f_2
import navigation.IntentFactory as PaymentIntentFactory
import th.co.selrira.features.payment.activity.PaymentActivity

@AutoService(PaymentIntentFactory::class)
class PaymentEntryProvider : PaymentIntentFactory, f_2 {
    private lateinit var context: Context
    /**
     * init must run first, or the lateinit context throws; the new-task flag lets the intent be
     * started from a non-Activity context.
     */
    override fun createIntent(paymentEntryPoint: String): Intent  = PaymentActivity.createIntent(this.context, paymentEntryPoint).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
    override fun init(context: Context) { this.context = context }
}
