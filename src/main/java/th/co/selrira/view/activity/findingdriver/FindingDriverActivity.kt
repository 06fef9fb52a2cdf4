/*
 * Hosts OrderTrackingFragment for a basket, using a toolbar bound from the same root layout.
 * createIntent writes three extras, and onCreate reads them back under the same keys before adding
 * the fragment. The toolbar gets a heading, a gray back arrow and gray status and toolbar colours.
 * As a ToggleListener, the screen swaps the back-arrow drawable when the fragment reports that it
 * is minimised or expanded.
 */
package th.co.selrira.view.activity.findingdriver

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.ui.binding.FindingDriverBinding2
import app.consent.model2.ScreenDestination as EntryPointOrderTrackingType
import app.common.enums.BannerType
import extensions.replaceFragment
import app.listener.ToggleListener
import app.basket3.BasketConfirmDisplay
import app.home2.OrderTrackingFragment
import th.co.selrira.view.activity.BaseActivity
import th.`in`.robinhood.R
import util.invokeIf
import app.binding.ToolbarWithHeadingBinding

class FindingDriverActivity : BaseActivity(), ToggleListener {
    private lateinit var binding: FindingDriverBinding2
    private lateinit var toolbarBinding: ToolbarWithHeadingBinding

    /**
     * This is assigned only when extras exist, and the fragment is added only after it is set.
     */
    private lateinit var entryPoint: EntryPointOrderTrackingType
    /**
     * This keeps the FOOD name when SERVICE_TYPE_EXTRA is absent.
     */
    private var serviceType: String = BannerType.FOOD.name

    /**
     * This stays null when the parcelable extra is missing, and it is passed to the fragment as
     * is.
     */
    private var basket: BasketConfirmDisplay? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FindingDriverBinding2.inflate(layoutInflater)
        // The toolbar views are looked up inside binding.root, so no separate inflation is needed.
        toolbarBinding = ToolbarWithHeadingBinding.bind(binding.root)
        setContentView(binding.root)
        setupActionBar(toolbarBinding.toolbar)
        val data = intent.extras
        // Without extras, no fragment is added and entryPoint stays uninitialised.
        if (data != null) {
            basket = data.getParcelable("BASKET_CONFIRM_DISPLAY_EXTRA")
            // The cast requires the extra to be present and of this type.
            entryPoint = data.getSerializable("ENTRY_POINT_FINDING_DRIVER_TYPE_EXTRA") as EntryPointOrderTrackingType
            serviceType = data.getString("SERVICE_TYPE_EXTRA") ?: BannerType.FOOD.name
            addFindingDriverFragment()
            // This stores the order id on the heading view, or null when there is no basket.
            toolbarBinding.headingText.tag = basket?.orderId
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow acts as a back press and consumes the event, while other
            // items return false.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return false
    }

    private fun addFindingDriverFragment() {
        replaceFragment(OrderTrackingFragment.newInstance(basket, entryPoint, serviceType), binding.frameContainer.id)
    }

    /**
     * super runs first so the toolbar is installed before its heading, back icon and colours are
     * set.
     */
    override fun setupActionBar(toolbar: Toolbar?) {
        super.setupActionBar(toolbar)
        toolbarBinding.headingText.text = getString(R.string.finding_driver_title_toolbar)
        showBackButton(R.drawable.ic_common_arrow_left_gray)
        setStatusBarColor(R.color.fake_gray)
        setToolbarBackGroundColor(R.color.fake_gray, toolbarBinding.toolbar)
    }

    private fun showTransparentBackButton() {
        showBackButton(R.drawable.ic_nav_back_transparent)
    }

    private fun showGrayBackButton() {
        showBackButton(R.drawable.ic_common_arrow_left_gray)
    }

    override fun onToggle(isMinimize: Boolean) {
        // Gray back arrow when true, transparent one otherwise
        isMinimize.invokeIf(::resetBackArrow) ?: showTransparentBackButton()
    }

    private fun resetBackArrow() {
        showGrayBackButton()
    }

    companion object {
        /**
         * JvmStatic lets Java callers use FindingDriverActivity.createIntent without going through
         * Companion.
         */
        @JvmStatic
        fun createIntent(context: Context,
                         basket: BasketConfirmDisplay,
                         destination: EntryPointOrderTrackingType,
                         serviceType: String) = Intent(context, FindingDriverActivity::class.java).also {
            it.putExtra("BASKET_CONFIRM_DISPLAY_EXTRA", basket)
            it.putExtra("ENTRY_POINT_FINDING_DRIVER_TYPE_EXTRA", destination)
            it.putExtra("SERVICE_TYPE_EXTRA", serviceType)
        }
    }
}
