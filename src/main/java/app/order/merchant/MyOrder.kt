/*
 * Summary row for one order in a list: shop, delivery coordinates, amount, quantity, date and
 * status strings, with every field nullable.
 */
package app.order.merchant

data class MyOrder(
    val orderId: String?,
    val shopId: String?,
    val shopName: String?,
    val deliveryLat: Double?,
    val deliveryLng: Double?,
    val deliveryName: String?,
    val deliveryDesc: String?,
    val totalAmount: Double?,
    val itemQuantity: Int?,
    val orderDate: String?,
    val orderStatus: String?,
    val currentState: String?,
    val currentStatus: String?
)
