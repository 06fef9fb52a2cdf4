/*
 * Hosts the main payment screen. onCreate inflates a layout with one container and places a
 * PaymentMainFragment in it, built from the entry point that createIntent stores in the intent.
 */
package th.co.selrira.features.payment.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import addcard.PaymentMainFragment
import di.activityComponent
import app.payment.ui.PaymentBinding
import extensions.replaceFragment
import feature.payment.di.PaymentActivityComponent as DaggerPaymentActivityComponent
import th.co.selrira.common.base.BaseActivity

class PaymentActivity : BaseActivity() {

    private lateinit var binding: PaymentBinding

    override fun inject() {
        DaggerPaymentActivityComponent
            .builder()
            .setDependencies(activityComponent())
            .build()
            .injectPaymentActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showPaymentScreen()
    }

    private fun showPaymentScreen() {
        // Calling toString on the nullable extra turns a missing entry point into the text "null"
        // instead of failing. The fragment is replaced on every onCreate.
        replaceFragment(
            containerViewId = binding.flContainer.id,
            fragment = PaymentMainFragment.newInstance(intent.extras?.getString("PAYMENT_ENTRY_POINT_EXTRA").toString())
        )
    }

    companion object IntentFactory {
        fun createIntent(context: Context, paymentEntryPoint: String) = Intent(context, PaymentActivity::class.java)
            .putExtra("PAYMENT_ENTRY_POINT_EXTRA", paymentEntryPoint)
    }
}
