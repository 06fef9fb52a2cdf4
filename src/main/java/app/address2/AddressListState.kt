/*
 * Holds delivery points and a flag allowing new addresses; both mutable.
 */
package app.address2

import app.delivery.DeliveryPoint

open class AddressListState(
    var addressList: List<DeliveryPoint>? = emptyList(),
    var addAddressEnabled: Boolean = false
)
