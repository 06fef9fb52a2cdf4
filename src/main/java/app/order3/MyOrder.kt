/*
 * Holds one order's shop, delivery location, amounts, date and status fields. Strings default to
 * empty, numbers to zero and otaActivityModel to null, but every field stays nullable, so callers
 * must still handle null.
 */
package app.order3

data class MyOrder(
    val orderId: String?="",
    val shopId: String?="",
    val shopName: String?="",
    val deliveryLat: Double?=0.0,
    val deliveryLng: Double?=0.0,
    val deliveryName: String? = "",
    val deliveryDesc: String? = "",
    val totalAmount: Double?=0.0,
    val itemQuantity: Int?=0,
    val orderDate: String? = "",
    val orderStatus: String? = "",
    val currentState: String? = "",
    val currentStatus: String? = "",
    val orderStatusCode: String? = "",
    val addressDetail: String? = "",
    val otaActivityModel: OtaActivityModel?=null
)
