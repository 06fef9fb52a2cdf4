/*
 * Plain value that pairs an optional order id with an optional order date. equals, hashCode and
 * toString cover both fields, so two instances whose fields are both null are equal.
 */
package app.order9

class OrderList(val orderId: String? = null, val orderDate: String? = null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderList) return false

        if (orderId != other.orderId) return false
        if (orderDate != other.orderDate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = orderId?.hashCode() ?: 0
        result = 31 * result + (orderDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OrderList(orderId=$orderId, orderDate=$orderDate)"
    }
}
