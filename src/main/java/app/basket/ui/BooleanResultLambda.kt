package app.basket.ui

import app.display.MenuDisplay
import app.view2.FeedbackView
import kotlin.jvm.internal.Lambda

/**
 * Pushes the given menu to the [FeedbackView] once a result arrives; the result value itself is not used.
 *
 * @param menu the menu to push to the view.
 */
class BooleanResultLambda(private val view: FeedbackView, private val menu: MenuDisplay) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        // The Boolean is ignored; the same menu is shown whether it is true or false.
        view.showSearchResults(menu)
    }
}
