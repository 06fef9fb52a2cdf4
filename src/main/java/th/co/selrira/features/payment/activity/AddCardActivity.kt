/*
 * Hosts the add-card screen. After the payment component injects the activity, onCreate inflates a
 * layout with a single container and places a new AddCardFragment in it.
 */
package th.co.selrira.features.payment.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import addcard.AddCardFragment
import analytics.AnalyticsEvent
import di.activityComponent
import app.payment.ui.AddCardBinding
import extensions.replaceFragment
import feature.payment.di.PaymentActivityComponent as DaggerPaymentActivityComponent
import th.co.selrira.common.base.BaseActivity

class AddCardActivity : BaseActivity() {

    private lateinit var binding: AddCardBinding

    override fun inject() {
        DaggerPaymentActivityComponent
            .builder()
            .setDependencies(activityComponent())
            .build()
            .injectAddCardActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showAddCardScreen()
    }

    /**
     * The analytics event goes out after the default back handling, so it is still sent when that
     * handling finishes the activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        sendFirebaseEvent(AnalyticsEvent("payment_add_card_back"))
    }

    /**
     * This runs on each onCreate and replaces whatever the container holds with a new fragment.
     */
    private fun showAddCardScreen() {
        replaceFragment(
            containerViewId = binding.flContainer.id,
            fragment = AddCardFragment.newInstance()
        )
    }

    companion object IntentFactory {
        fun createIntent(context: Context) = Intent(context, AddCardActivity::class.java)
    }
}
