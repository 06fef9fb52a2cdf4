/*
 * Gson-mapped form of the order-limit data. Each constructor parameter is bound to its JSON key
 * through SerializedName, so renaming a Kotlin property does not change the key. It uses
 * OrderProcessEntity and OrderListEntity for the nested values and compares and hashes all five
 * fields.
 */
package app.order9

import com.google.gson.annotations.SerializedName
import app.entity3.BaseEntity

/**
 * Unlike MartOrderProcess, the counts here are nullable Int, so an absent value stays distinct
 * from 0. Every field defaults to null.
 */
class MartOrderProcessEntity(
    @SerializedName("orderLimit")
    val orderLimit: Int? = null,
    @SerializedName("numOfOrders")
    val numOfOrders: Int? = null,
    @SerializedName("allowOrder")
    val allowOrder: Boolean? = null,
    @SerializedName("orderProcess")
    val orderProcess: OrderProcessEntity? = null,
    @SerializedName("orderList")
    val orderList: List<OrderListEntity>? = null,
) : BaseEntity() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MartOrderProcessEntity) return false

        if (orderLimit != other.orderLimit) return false
        if (numOfOrders != other.numOfOrders) return false
        if (allowOrder != other.allowOrder) return false
        if (orderProcess != other.orderProcess) return false
        if (orderList != other.orderList) return false

        return true
    }

    override fun hashCode(): Int {
        // orderLimit may be null here and then contributes 0, the same as a real 0. A missing
        // count and a count of 0 therefore hash alike, but equals still tells them apart because
        // null != 0.
        var result = orderLimit?.hashCode() ?: 0
        result = 31 * result + (numOfOrders?.hashCode() ?: 0)
        result = 31 * result + (allowOrder?.hashCode() ?: 0)
        result = 31 * result + (orderProcess?.hashCode() ?: 0)
        result = 31 * result + (orderList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MartOrderProcessEntity(orderLimit=$orderLimit, numOfOrders=$numOfOrders, allowOrder=$allowOrder, orderProcess=$orderProcess, orderList=$orderList)"
    }
}
