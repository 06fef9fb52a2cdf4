/*
 * Mutable holder for one delivery point's coordinates, name, description and timestamp.
 */
package app.order

data class DeliveryPointCache(
    var latitude: String? = "0.00",
    var longitude: String? = "0.00",
    var deliveryPointName: String? = "",
    var deliveryPointDesc: String? = "",
    var timestamp: Long = 0L,
)
