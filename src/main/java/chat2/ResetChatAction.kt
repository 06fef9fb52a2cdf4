/*
 * When invoked, has the fragment subscribe to status updates.
 */
package chat2

class ResetChatAction(private val fragment: OrderTrackingFragment) : () -> Unit {
    override fun invoke() = fragment.subscribeStatusUpdates()
}
