/*
 * Response body for the ordering state, whose properties Gson fills by reflection under the keys
 * named in @SerializedName. Keys missing from the JSON keep the initial values, which are 0 for
 * both counts and null for the rest. equals and hashCode compare all five properties, so two
 * responses with the same content are equal.
 */
package app.ordering

import com.google.gson.annotations.SerializedName
import app.entity3.BaseEntity

class OrderingProcessEntity : BaseEntity() {
    @SerializedName("orderLimit")
    val orderLimit: Int = 0

    @SerializedName("numOfOrders")
    val numOfOrders: Int = 0

    @SerializedName("orderList")
    val orderList: List<OrderListEntity>? = null

    @SerializedName("allowOrder")
    val allowOrder: Boolean? = null

    @SerializedName("orderProcess")
    val orderProcess: OrderProcessEntity? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderingProcessEntity) return false
        if (orderLimit != other.orderLimit) return false
        if (numOfOrders != other.numOfOrders) return false
        if (orderList != other.orderList) return false
        if (allowOrder != other.allowOrder) return false
        if (orderProcess != other.orderProcess) return false
        return true
    }

    override fun hashCode(): Int {
        var result = orderLimit.hashCode()
        result = 31 * result + numOfOrders.hashCode()
        result = 31 * result + (orderList?.hashCode() ?: 0)
        // allowOrder stays nullable here and a null value hashes as 0, so null is kept apart from
        // true and false.
        result = 31 * result + (allowOrder?.hashCode() ?: 0)
        result = 31 * result + (orderProcess?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OrderingProcessEntity(orderLimit=$orderLimit, numOfOrders=$numOfOrders, orderList=$orderList, allowOrder=$allowOrder, orderProcess=$orderProcess)"
    }
}
