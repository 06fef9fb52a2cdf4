/*
 * Holds an order's id, service and date as nullable strings, each defaulting to an empty string.
 */
package app.ordering

data class OrderList (
        val orderId: String? = "",
        val service: String? = "",
        val orderDate: String? = ""
) {
    override fun toString(): String {
        return "OrderingProcessOrderList(orderId=$orderId, service=$service, orderDate=$orderDate)"
    }
}
