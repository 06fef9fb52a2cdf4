/*
 * Hosts a basket review screen. It builds its layout and toolbar, then places a
 * BasketReviewFragment set up from the launch extras that createIntent writes. Promotion code
 * results arrive later as new intents: onNewIntent reads them and pushes the current
 * PromotionCodeDisplay to the fragment, which registers itself as the value consumer when it
 * attaches. The toolbar heading also comes from the launch intent, and each back action logs an
 * analytics event before leaving.
 */
package th.co.selrira.view.activity.basket

import app.analytics.AnalyticsEvent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.basket.review.BasketReviewFragment
import app.ui.binding.BasketBinding
import app.binding.ToolbarWithHeadingBinding
import app.listener.ValueConsumer
import app.promotion3.PromotionCodeDisplay
import app.common.enums.LandingPage as EntryPointBasketType
import app.common.enums.BannerType as SuperAppServiceType
import th.co.selrira.view.activity.BaseActivity
import app.ui.model.ToolbarType
import util.ifTrueGet
import util.replaceFragment

class BasketActivity : BaseActivity() {

    private var binding: BasketBinding? = null
    private var toolbarBinding: ToolbarWithHeadingBinding? = null
    private lateinit var basketFragment: BasketReviewFragment
    private var valueConsumer: ValueConsumer<PromotionCodeDisplay?>? = null
    private var promotionCodeDisplay: PromotionCodeDisplay? = null
    private var titleText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BasketBinding.inflate(layoutInflater)
        // The toolbar views are bound from the same root as the basket layout, so binding must be
        // inflated before this line runs.
        toolbarBinding = binding?.root?.let { ToolbarWithHeadingBinding.bind(it) }
        setContentView(binding?.root)
        setupActionBar(toolbarBinding?.toolbar)
        setupBasketFragment()
    }

    /**
     * Stores the review fragment as the receiver of promotion code updates. Any other fragment is
     * ignored and leaves valueConsumer unchanged.
     */
    override fun onAttachFragment(fragment: Fragment) {
        if (fragment is BasketReviewFragment) {
            valueConsumer = fragment
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // With no extras, the held display is left as it is and is sent again below.
        intent?.extras?.apply {
            val isPromotionCodeSuccess =
                ifTrueGet(getBoolean("IS_PROMOTION_CODE_SUCCESS_EXTRA")) {
                    promotionCodeDisplay = getParcelable("PROMO_CODE_DISPLAY_EXTRA")
                }
            // When ifTrueGet yields null, the stored display is dropped, so the fragment receives
            // null.
            if (isPromotionCodeSuccess == null) {
                clearPromotionCodeDisplay()
            }
        }
        // Sends even when nothing changed. It does nothing until the fragment has attached and set
        // valueConsumer.
        valueConsumer?.accept(promotionCodeDisplay)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            false
        }
    }

    override fun onBackPressed() {
        // The home button also routes here through onOptionsItemSelected, so both back paths log
        // the event.
        sendFirebaseEvent(AnalyticsEvent("basket_incart_review_back"))
        super.onBackPressed()
    }

    override fun setupActionBar(toolbar: Toolbar?) {
        setToolbarType(ToolbarType.TOOLBAR)
        super.setupActionBar(toolbar)
        // A missing or null title extra gives an empty heading.
        titleText = intent?.getSerializableExtra("TITLE_EXTRA") as String? ?: ""
        toolbarBinding?.headingText?.text = titleText
        showBackButton()
    }

    private fun setupBasketFragment() {
        // At creation the field is still null, because only onNewIntent sets it, so the fragment
        // starts with no promotion code.
        val promotionCodeDisplay = promotionCodeDisplay
        val entryPointBasketType =
            intent?.getSerializableExtra("ENTRY_POINT_BASKET_TYPE_EXTRA") as EntryPointBasketType?
        val serviceType = intent?.getSerializableExtra("SERVICE_TYPE_EXTRA") as SuperAppServiceType?
        val reorderOrderId = intent?.getSerializableExtra("REORDER_ORDER_ID_EXTRA") as String?
        basketFragment = BasketReviewFragment.newInstance(
            promotionCodeDisplay,
            entryPointBasketType,
            serviceType,
            reorderOrderId
        )
        // Skipped when binding is null, leaving the container empty.
        binding?.flContainerBasket?.let { replaceFragment(basketFragment, it.id) }
    }

    private fun clearPromotionCodeDisplay() {
        promotionCodeDisplay = null
    }

    override fun onDestroy() {
        // Cleared before super, so no view, fragment or promotion reference outlives the activity.
        binding = null
        valueConsumer = null
        promotionCodeDisplay = null
        super.onDestroy()
    }

    companion object Launcher {
        @JvmStatic
        fun createIntent(
            context: Context,
            entryPointBasketType: EntryPointBasketType,
            serviceType: SuperAppServiceType,
            reorderOrderId: String? = "",
            title: String? = ""
        ) =
            Intent(context, BasketActivity::class.java).apply {
                // These keys must match the ones read in setupActionBar and setupBasketFragment.
                // The defaults store an empty string for the reorder id and title.
                putExtra(
                    "ENTRY_POINT_BASKET_TYPE_EXTRA",
                    entryPointBasketType
                )
                putExtra("SERVICE_TYPE_EXTRA", serviceType)
                putExtra("REORDER_ORDER_ID_EXTRA", reorderOrderId)
                putExtra("TITLE_EXTRA", title)
            }
    }

}
