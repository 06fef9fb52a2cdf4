/*
 * Mutable order summary of seven nullable strings with no equals or hashCode override, so
 * comparison is by identity.
 */
package app.mart.order

class MartOrderInfo(
    var orderId: String? = null,
    var storeName: String? = null,
    var status: String? = null,
    var deliveryAddress: String? = null,
    var paymentMethod: String? = null,
    var remark: String? = null,
    var phone: String? = null
)
