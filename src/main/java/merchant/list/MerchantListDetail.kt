/*
 * Domain-level merchant list detail. MerchantListDetailEntityMapper builds it from the Gson
 * entity, and MerchantListDetailDisplayMapper turns it into MerchantListDetailDisplay. Every field
 * is nullable and nulls are kept here; blank-filling happens only in the display mapper.
 */
package merchant.list

import app.entity3.BaseEntity

data class MerchantListDetail(
        val id: String? = null,
        val name: String? = null,
        val imageUrl: String? = null,
        val headerTh: String? = null,
        val headerEn: String? = null,
        val description: String? = null,
        val totalItems: Int? = null,
        val service: String? = null,
        val shopDetails: List<ShopDetails>? = emptyList()
) : BaseEntity() {

    /**
     * Compares all nine fields. shopDetails uses List equality, so two details are equal only when
     * their shop lists hold equal items in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MerchantListDetail) return false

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
     * Null fields contribute 0, so a detail with every field null, shopDetails included, hashes to
     * 0.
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
