/*
 * Shows the tip payment step. A caller launches it through createIntent with a
 * TipPaymentProcessDisplay stored under TIP_PROCESS_EXTRA. onCreate inflates the layout, sets the
 * toolbar heading, then hands that extra to a new TipPaymentFragment placed in the container. Back
 * presses are ignored and the back button is hidden, so this class itself offers no way to leave
 * the screen.
 */
package th.co.selrira.features.pelnerix.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import app.binding.ToolbarWithHeadingBinding
import app.di3.activityComponent
import app.inject.pelnerix.DaggerRatingAndTippingComponent
import app.rating.TipPaymentProcessDisplay
import app.util3.replaceFragment
import pelnerix.databinding.ActivityTipPaymentProcessBinding
import rating3.TipPaymentFragment
import th.co.selrira.common.base.BaseActivity

class TipPaymentProcessActivity : BaseActivity() {
    private lateinit var binding: ActivityTipPaymentProcessBinding
    private lateinit var toolbarBinding: ToolbarWithHeadingBinding
    private lateinit var tipPaymentFragment: TipPaymentFragment

    override fun inject() {
        DaggerRatingAndTippingComponent
            .builder()
            .activityComponent(activityComponent(this))
            .build()
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTipPaymentProcessBinding.inflate(layoutInflater)
        // Binds the toolbar views found inside the inflated root, so it has to come after the
        // inflate call that sets binding.
        toolbarBinding = ToolbarWithHeadingBinding.bind(binding.root)
        setContentView(binding.root)
        setupToolbar()
        loadTipPaymentFragment()
    }

    /**
     * Left empty so that a system back press does nothing and the activity stays open.
     */
    override fun onBackPressed() {
        // disable on back
    }

    private fun loadTipPaymentFragment() {
        // On API 33 and later the class-typed getParcelable is used, and older releases use the
        // deprecated untyped overload. In both branches a missing extras bundle or a missing key
        // gives null to the fragment factory.
        tipPaymentFragment = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            TipPaymentFragment.newTipPaymentFragment(intent.extras?.getParcelable(
                "TIP_PROCESS_EXTRA",
                TipPaymentProcessDisplay::class.java
            ))
        } else {
            @Suppress("DEPRECATION")
            TipPaymentFragment.newTipPaymentFragment(intent.extras?.getParcelable("TIP_PROCESS_EXTRA"))
        }
        replaceFragment(this, tipPaymentFragment, binding.flContainer.id)
    }

    private fun setupToolbar() {
        toolbarBinding.headingText.text = getString(th.`in`.robinhood.pelnerix.R.string.my_tip)
        setupActionBar(toolbarBinding.toolbar)
        hideBackButton()
    }

    companion object TipPaymentProcessIntents {
        /**
         * Lets Java code call createIntent directly on the activity class without naming the
         * companion object.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            tipPaymentProcessDisplay: TipPaymentProcessDisplay
        ): Intent {
            return Intent(
                context,
                TipPaymentProcessActivity::class.java
            ).apply {
                putExtra(
                    "TIP_PROCESS_EXTRA",
                    tipPaymentProcessDisplay
                )
            }
        }
    }
}
