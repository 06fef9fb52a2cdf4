/*
 * Gson-mapped order record whose three fields bind to the JSON keys orderId, service and
 * orderDate, with equality and hashing based on the values of those fields.
 */
package app.ordering

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName

class OrderListEntity : BaseEntity() {
    @SerializedName("orderId")
    var orderId: String? = null

    @SerializedName("service")
    var service: String? = null

    @SerializedName("orderDate")
    var orderDate: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderListEntity) return false

        if (orderId != other.orderId) return false
        if (service != other.service) return false
        if (orderDate != other.orderDate) return false

        return true
    }

    /**
     * Folds the fields with multiplier 31, counting null as 0: orderId null, service "a" (hash 97)
     * and orderDate null give 31*97 = 3007.
     */
    override fun hashCode(): Int {
        var result = orderId?.hashCode() ?: 0
        result = 31 * result + (service?.hashCode() ?: 0)
        result = 31 * result + (orderDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OrderingProcessOrderListEntity(orderId=$orderId, service=$service, orderDate=$orderDate)"
    }
}
