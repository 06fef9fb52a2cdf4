/*
 * When invoked, asks the fragment's presenter to navigate to chat.
 */
package chat2

class ClearChatAction(private val fragment: OrderTrackingFragment) : () -> Unit {
    override fun invoke() = fragment.presenter.navigateToChat()
}
