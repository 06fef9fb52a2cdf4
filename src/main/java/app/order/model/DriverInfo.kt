package app.order.model

/**
 * The driver of an order as the order detail holds it; every field stays null until set.
 */
class DriverInfo {
    var name: String? = null
    var image: String? = null
    var phone: String? = null
}
