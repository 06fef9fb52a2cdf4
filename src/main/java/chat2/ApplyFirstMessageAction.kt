/*
 * Starts order tracking with the list's first map and the fragment's service type; an empty list
 * throws.
 */
package chat2

class ApplyFirstMessageAction(
    private val fragment: OrderTrackingFragment, private val list: List<Map<String, Any>>
) : () -> Unit {
    override fun invoke() {
        fragment.presenter.startOrderTracking(list.first(), fragment.getServiceType())
    }
}
