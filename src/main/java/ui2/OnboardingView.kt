/*
 * View contract for an onboarding screen that also takes selection callbacks through
 * SelectionListener. It shows confirmations and messages for menu modifier groups and items, and
 * sets link text.
 */
package ui2

import android.widget.TextView
import app.basket2.MenuModifierDisplay
import app.basket2.MenuModifierItemDisplay
import app.basket2.OrderMenuDisplay
import app.listeners.SelectionListener

interface OnboardingView : SelectionListener {

    fun showConfirmation(group : MenuModifierDisplay,
                         confirmed_item: MenuModifierItemDisplay,
                         isExistingUser: Boolean)

    fun showMessage(group : MenuModifierDisplay, item: MenuModifierItemDisplay)

    fun setLinkText(textview: TextView, menu: OrderMenuDisplay)
}
