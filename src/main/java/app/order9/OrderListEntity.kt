/*
 * Gson-mapped order entry that holds an optional id and date under the JSON keys orderId and
 * orderDate. equals and hashCode compare both fields, so deserialized lists can be compared
 * element by element with List equality.
 */
package app.order9

import com.google.gson.annotations.SerializedName
import app.entity3.BaseEntity

class OrderListEntity(
    @SerializedName("orderId")
    val orderId: String? = null,
    @SerializedName("orderDate")
    val orderDate: String? = null,
) : BaseEntity() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderListEntity) return false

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
        return "OrderListEntity(orderId=$orderId, orderDate=$orderDate)"
    }
}
