/*
 * Shows the receipt for one tip. createIntent stores the tip id under TIP_ID_EXTRA. onCreate
 * inflates the layout, sets up a toolbar with a back button and puts a TipReceiptFragment for that
 * id in the container. It then wires the navigation icon to finish. The caption text is not set
 * during creation; it is set only through the public setToolbarTitle.
 */
package th.co.selrira.features.pelnerix.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.ToolbarWithCaptionBinding
import app.di3.activityComponent
import app.inject.pelnerix.DaggerRatingAndTippingComponent
import app.util3.replaceFragment
import rating3.TipReceiptFragment
import pelnerix.databinding.ActivityTipReceiptBinding
import app.common.enums.ToolbarStyle
import th.co.selrira.common.base.BaseActivity

class TipReceiptActivity : BaseActivity() {
    private lateinit var binding: ActivityTipReceiptBinding
    private lateinit var tipReceiptToolbarBinding: ToolbarWithCaptionBinding

    override fun inject() {
        DaggerRatingAndTippingComponent
            .builder()
            .activityComponent(activityComponent(this))
            .build()
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTipReceiptBinding.inflate(layoutInflater)
        // Binds the caption toolbar inside the inflated root, so binding must already be set.
        tipReceiptToolbarBinding = ToolbarWithCaptionBinding.bind(binding.root)
        setContentView(binding.root)
        setupToolbar()
        loadTipReceiptFragment()
        setupNavigationClick()
    }

    private fun loadTipReceiptFragment() {
        // A missing extras bundle or key becomes an empty string through orEmpty, so the fragment
        // factory always receives a non-null id.
        replaceFragment(
            this,
            TipReceiptFragment.newInstance(
                intent.extras?.getString("TIP_ID_EXTRA").orEmpty()
            ),
            binding.containerTipReceipt.id
        )
    }

    private fun setupToolbar() {
        setToolbarType(ToolbarStyle.TOOLBAR_REGULAR_WITH_BACK_BUTTON)
        setupActionBar(tipReceiptToolbarBinding.toolbar)
        showBackButton()
    }

    private fun setupNavigationClick() {
        // The toolbar navigation icon closes the screen in the same way as the back key.
        tipReceiptToolbarBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    /**
     * This is the only place in this class that writes the caption text; until it is called, the
     * caption shows whatever the layout gives it.
     */
    fun setToolbarTitle(title: String) {
        tipReceiptToolbarBinding.captionText.text = title
    }

    // Back closes the screen
    override fun onBackPressed() {
        finish()
    }

    companion object TipReceiptIntents {
        @JvmStatic
        fun createIntent(
            context: Context,
            tipId: String
        ): Intent {
            return Intent(context, TipReceiptActivity::class.java)
                .apply {
                    putExtra("TIP_ID_EXTRA", tipId)
                }
        }
    }
}
