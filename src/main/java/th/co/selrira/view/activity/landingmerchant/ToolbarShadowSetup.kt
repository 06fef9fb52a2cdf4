package th.co.selrira.view.activity.landingmerchant

import app.ui.binding.ToolbarHeaderBinding
import ui.ViewUtils

/**
 *  Hides the toolbar shadow and collapses the app bar without animation.
 */
class ToolbarShadowSetup(
    private val activity: LandingMerchantActivity
) : () -> ToolbarHeaderBinding {
    override fun invoke(): ToolbarHeaderBinding {
        // Returns the binding itself, so callers can keep configuring it.
        return activity.appbarOrderBinding.apply {
            ViewUtils.hide(ivShadowToolbar)
            // The second false turns off animation, so the bar collapses at once.
            appBarLayout.setExpanded(false, false)
        }
    }
}
