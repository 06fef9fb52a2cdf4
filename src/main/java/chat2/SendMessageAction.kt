/*
 * Starts call authentication with the text; null text throws.
 */
package chat2

class SendMessageAction(private val fragment: OrderTrackingFragment) : (String?) -> Unit {
    override fun invoke(text: String?) {
        fragment.presenter.authenticateCall(text!!)
    }
}
