/*
 * Gson target for one order read from JSON: each property is filled from the key named in its
 * @SerializedName, and any key missing from the input leaves that property null. equals and
 * hashCode compare and hash all thirteen properties declared here and treat null as a value in its
 * own right, so two parsed orders with the same fields are interchangeable in sets and maps.
 * toString prints the same thirteen properties.
 */
package app.order3

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName

class OrderEntity : BaseEntity(){

    @SerializedName("orderId")
    var orderId: String? = null

    @SerializedName("shopId")
    var shopId: String? = null

    @SerializedName("shopName")
    var shopName: String? = null

    /**
     * Numbers are boxed and nullable, so a missing JSON value stays distinct from 0.0 or 0.
     */
    @SerializedName("deliveryLat")
    var deliveryLat: Double? = null

    @SerializedName("deliveryLng")
    var deliveryLng: Double? = null

    @SerializedName("deliveryName")
    var deliveryName: String? = null

    @SerializedName("deliveryDesc")
    var deliveryDesc: String? = null

    @SerializedName("totalAmount")
    var totalAmount: Double? = null

    @SerializedName("itemQuantity")
    var itemQuantity: Int? = null

    @SerializedName("orderDate")
    var orderDate: String? = null

    @SerializedName("orderStatus")
    var orderStatus: String? = null

    @SerializedName("currentStatus")
    var currentStatus: String? = null

    @SerializedName("currentState")
    var currentState: String? = null


    /**
     * Returns false at the first differing property, with null matching only null. super.equals is
     * not consulted, so only the thirteen properties declared here decide the result. Because they
     * are vars, equality can change if code assigns them after parsing.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderEntity) return false

        if (orderId != other.orderId) return false
        if (shopId != other.shopId) return false
        if (shopName != other.shopName) return false
        if (deliveryLat != other.deliveryLat) return false
        if (deliveryLng != other.deliveryLng) return false
        if (deliveryName != other.deliveryName) return false
        if (deliveryDesc != other.deliveryDesc) return false
        if (totalAmount != other.totalAmount) return false
        if (itemQuantity != other.itemQuantity) return false
        if (orderDate != other.orderDate) return false

        if (orderStatus != other.orderStatus) return false
        if (currentStatus != other.currentStatus) return false
        if (currentState != other.currentState) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from orderId's hash, or 0 when null, then for each next property multiplies by 31
        // and adds its hash, again 0 for null; an entity with every property null hashes to 0.
        var result = orderId?.hashCode() ?: 0
        result = 31 * result + (shopId?.hashCode() ?: 0)
        result = 31 * result + (shopName?.hashCode() ?: 0)
        result = 31 * result + (deliveryLat?.hashCode() ?: 0)
        result = 31 * result + (deliveryLng?.hashCode() ?: 0)
        result = 31 * result + (deliveryName?.hashCode() ?: 0)
        result = 31 * result + (deliveryDesc?.hashCode() ?: 0)
        result = 31 * result + (totalAmount?.hashCode() ?: 0)
        result = 31 * result + (itemQuantity?.hashCode() ?: 0)
        result = 31 * result + (orderDate?.hashCode() ?: 0)

        result = 31 * result + (orderStatus?.hashCode() ?: 0)
        result = 31 * result + (currentStatus?.hashCode() ?: 0)
        result = 31 * result + (currentState?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MyOrderEntity(orderId=$orderId, shopId=$shopId, shopName=$shopName, deliveryLat=$deliveryLat, deliveryLng=$deliveryLng, deliveryName=$deliveryName, deliveryDesc=$deliveryDesc, totalAmount=$totalAmount, itemQuantity=$itemQuantity, orderDate=$orderDate, orderStatus=$orderStatus, currentStatus=$currentStatus, currentState=$currentState)"
    }

}
