package app.listener

import app.basket2.MenuModifierDisplay
import app.basket2.MenuModifierItemDisplay

/**
 * This extends LifecycleListener, so implementers must also supply the three quantity callbacks.
 */
interface SessionListener:LifecycleListener {
    fun onSessionUpdate(
        groupItem: MenuModifierItemDisplay,
        valueLogin: Boolean,
        item: MenuModifierDisplay?
    )

    fun onSessionLoaded(groupItem: MenuModifierItemDisplay, groupMenu: MenuModifierDisplay?)
}
