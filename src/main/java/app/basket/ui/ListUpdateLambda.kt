package app.basket.ui

import app.merchant.menu.MerchantGroupMenuDisplay
import app.view2.FeedbackView
import kotlin.jvm.internal.Lambda

/**
 * Pushes the menu header and the menu list of a [MerchantGroupMenuDisplay] into a [FeedbackView].
 */
class ListUpdateLambda(private val menuGroup: MerchantGroupMenuDisplay, private val showAll: Boolean) : Lambda<Unit>(1), (FeedbackView) -> Unit {
    override fun invoke(view: FeedbackView) {
        // Header and list are handed over as new ArrayList copies, not the display's own lists.
        view.showNotifications(ArrayList(menuGroup.menuHeader))
        view.showItems(ArrayList(menuGroup.menuList), showAll)
    }
}
