/*
 * Represents one order in a summary listing decoded from JSON, with ids, shop name, delivery
 * position and text, total, item count, date and status fields. Properties can be read anywhere
 * but written only inside the class, and the class never writes them. Values therefore arrive
 * through reflective deserialization such as Gson's, and absent keys leave them null. equals,
 * hashCode and toString each cover the same thirteen properties, so adding a property means
 * updating all three.
 */
package app.order2

import app.response.ApiResponse
import com.google.gson.annotations.SerializedName

class OrderSummary : ApiResponse() {
    @SerializedName("orderId")
    var orderId: String? = null
        private set
    @SerializedName("shopId")
    var shopId: String? = null
        private set
    @SerializedName("shopName")
    var shopName: String? = null
        private set
    @SerializedName("deliveryLat")
    var deliveryLat: Double? = null
        private set
    @SerializedName("deliveryLng")
    var deliveryLng: Double? = null
        private set
    @SerializedName("deliveryName")
    var deliveryName: String? = null
        private set
    @SerializedName("deliveryDesc")
    var deliveryDesc: String? = null
        private set
    @SerializedName("totalAmount")
    var totalAmount: Double? = null
        private set
    @SerializedName("itemQuantity")
    var itemQuantity: Int? = null
        private set
    @SerializedName("orderDate")
    var orderDate: String? = null
        private set
    @SerializedName("orderStatus")
    var orderStatus: String? = null
        private set
    @SerializedName("currentStatus")
    var currentStatus: String? = null
        private set
    @SerializedName("currentState")
    var currentState: String? = null
        private set

    /**
     * Compares the thirteen properties one by one and returns false at the first difference. State
     * inherited from ApiResponse is not compared, and two summaries with every key absent are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderSummary) return false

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

    /**
     * Folds each property's hash as result = 31 * result + hash, with null counting as 0. With
     * every property null the result is 0. With only currentState set to "A" it is 65, while the
     * same value in orderId alone is multiplied by 31 twelve times, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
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
        return "MyOrderEntity(orderId=$orderId, shopId=$shopId, shopName=$shopName, deliveryLat=$deliveryLat, " +
                "deliveryLng=$deliveryLng, deliveryName=$deliveryName, deliveryDesc=$deliveryDesc, totalAmount=$totalAmount, " +
                "itemQuantity=$itemQuantity, orderDate=$orderDate, orderStatus=$orderStatus, currentStatus=$currentStatus, " +
                "currentState=$currentState)"
    }


}
