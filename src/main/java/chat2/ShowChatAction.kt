/*
 * When invoked, opens the fragment's landing with the flag true.
 */
package chat2

class ShowChatAction(private val fragment: OrderTrackingFragment) : () -> Unit {
    override fun invoke() { fragment.openLanding(true) }
}
