/*
 * Gson deserialization target for the rating configuration. Gson fills the six nullable string
 * properties from JSON, while other code can only read them because the setters are private. Keys
 * match property names except shopRatingTimeout, and any key missing from the JSON leaves its
 * property null.
 */
package app.rating

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName

class CommonConfigsEntity : BaseEntity() {

    /**
     * The upper-case JSON key differs from the camel-case property. Renaming either side leaves
     * the value null with no error.
     */
    @SerializedName("SHOP_RATING_TIMEOUT")
    var shopRatingTimeout: String? = null
        private set

    @SerializedName("orderIdEn")
    var orderIdEn: String? = null
        private set

    @SerializedName("staticLabel1Th")
    var staticLabel1Th: String? = null
        private set

    @SerializedName("ratingRedirectTimeout")
    var ratingRedirectTimeout: String? = null
        private set

    @SerializedName("staticLabel1En")
    var staticLabel1En: String? = null
        private set

    @SerializedName("orderIdTh")
    var orderIdTh: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommonConfigsEntity) return false
        if (shopRatingTimeout != other.shopRatingTimeout) return false
        if (orderIdEn != other.orderIdEn) return false
        if (staticLabel1Th != other.staticLabel1Th) return false
        if (ratingRedirectTimeout != other.ratingRedirectTimeout) return false
        if (staticLabel1En != other.staticLabel1En) return false
        if (orderIdTh != other.orderIdTh) return false
        return true
    }

    override fun hashCode(): Int {
        // Same fold as the other configuration types: nulls count as 0, each step multiplies by
        // 31, in equals order.
        var result = shopRatingTimeout?.hashCode() ?: 0
        result = 31 * result + (orderIdEn?.hashCode() ?: 0)
        result = 31 * result + (staticLabel1Th?.hashCode() ?: 0)
        result = 31 * result + (ratingRedirectTimeout?.hashCode() ?: 0)
        result = 31 * result + (staticLabel1En?.hashCode() ?: 0)
        result = 31 * result + (orderIdTh?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CommonConfigsEntity(shopRatingTimeout=$shopRatingTimeout, orderIdEn=$orderIdEn, staticLabel1Th=$staticLabel1Th, ratingRedirectTimeout=$ratingRedirectTimeout, staticLabel1En=$staticLabel1En, orderIdTh=$orderIdTh)"
    }


}
