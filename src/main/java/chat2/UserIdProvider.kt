/*
 * Supplies the display's status description value as its string.
 */
package chat2

import app.order.display.OrderTrackingDisplay

class UserIdProvider(private val display: OrderTrackingDisplay) : () -> String {
    override fun invoke(): String = display.statusDescription.value
}
