/*
 * When invoked, forwards to the fragment's call click tracking method.
 */
package chat2

class RefreshChatAction(private val fragment: OrderTrackingFragment) : () -> Unit {
    override fun invoke() { fragment.trackCallClick() }
}
