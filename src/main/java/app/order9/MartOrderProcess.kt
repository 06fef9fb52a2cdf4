/*
 * Holds an order-limit snapshot: two integer counts that default to 0, an optional allow flag, an
 * optional OrderProcess and an optional list of OrderList entries. equals and hashCode compare all
 * five fields by value, so two instances with the same contents are interchangeable as map keys or
 * in list comparisons.
 */
package app.order9

class MartOrderProcess(
    val orderLimit: Int = 0,
    val numOfOrders: Int = 0,
    val allowOrder: Boolean? = null,
    val orderProcess: OrderProcess? = null,
    val orderList: List<OrderList>? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MartOrderProcess) return false

        if (orderLimit != other.orderLimit) return false
        if (numOfOrders != other.numOfOrders) return false
        if (allowOrder != other.allowOrder) return false
        if (orderProcess != other.orderProcess) return false
        if (orderList != other.orderList) return false

        return true
    }

    /**
     * Folds the fields in declaration order with the 31 multiplier, and a null field adds 0; with
     * every value at its default, each step gives 31 * 0 + 0, so the result is 0.
     */
    override fun hashCode(): Int {
        var result = orderLimit.hashCode()
        result = 31 * result + numOfOrders.hashCode()
        result = 31 * result + (allowOrder?.hashCode() ?: 0)
        result = 31 * result + (orderProcess?.hashCode() ?: 0)
        result = 31 * result + (orderList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MartOrderProcess(orderLimit=$orderLimit, numOfOrders=$numOfOrders, allowOrder=$allowOrder, orderProcess=$orderProcess, orderList=$orderList)"
    }
}
