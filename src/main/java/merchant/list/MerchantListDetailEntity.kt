/*
 * Gson-mapped shape of a merchant list detail read from JSON, holding shop entries as
 * ShopDetailsEntity. MerchantListDetailEntityMapper copies it field by field into
 * MerchantListDetail. equals and hashCode cover all nine fields, as in that class.
 */
package merchant.list

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName

data class MerchantListDetailEntity(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("imageUrl")
        val imageUrl: String? = null,
        @SerializedName("headerTh")
        val headerTh: String? = null,
        @SerializedName("headerEn")
        val headerEn: String? = null,
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("totalItems")
        val totalItems: Int? = null,
        @SerializedName("service")
        val service: String? = null,
        @SerializedName("shopDetails")
        val shopDetails: List<ShopDetailsEntity>? = emptyList()
) : BaseEntity() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MerchantListDetailEntity) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (imageUrl != other.imageUrl) return false
        if (headerTh != other.headerTh) return false
        if (headerEn != other.headerEn) return false
        if (description != other.description) return false
        if (totalItems != other.totalItems) return false
        if (service != other.service) return false
        if (shopDetails != other.shopDetails) return false

        return true
    }

    /**
     * Null fields add 0 to the hash, consistent with equals treating two nulls as equal.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (headerTh?.hashCode() ?: 0)
        result = 31 * result + (headerEn?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (totalItems?.hashCode() ?: 0)
        result = 31 * result + (service?.hashCode() ?: 0)
        result = 31 * result + (shopDetails?.hashCode() ?: 0)
        return result
    }
}
