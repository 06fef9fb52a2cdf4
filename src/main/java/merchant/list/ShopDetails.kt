/*
 * Holds one shop's eleven optional details as read-only properties, each defaulting to null. It
 * defines value semantics by hand: equals and hashCode cover the same eleven properties in the
 * same order, so instances with matching values compare equal and hash alike, and toString prints
 * every property.
 */
package merchant.list

class ShopDetails(
        val shopId: String? = null,
        val merchantId: String?=null,
        val shopName:String?=null,
        val ownership:String?=null,
        val type:String?=null,
        val shopLatitude:Double?=null,
        val shopLongitude:Double?=null,
        val distanceFromShop:Double?=null,
        val estimatedDeliveryTime:Int?=null,
        val distanceFromShopUnit:String?=null,
        val estimatedDeliveryTimeUnit:String?=null
){
    /**
     * Returns true for the same reference and false for any argument that is not a ShopDetails. It
     * then compares property by property and stops at the first mismatch; a null in the same slot
     * on both sides counts as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShopDetails) return false

        if (shopId != other.shopId) return false
        if (merchantId != other.merchantId) return false
        if (shopName != other.shopName) return false
        if (ownership != other.ownership) return false
        if (type != other.type) return false
        if (shopLatitude != other.shopLatitude) return false
        if (shopLongitude != other.shopLongitude) return false
        if (distanceFromShop != other.distanceFromShop) return false
        if (estimatedDeliveryTime != other.estimatedDeliveryTime) return false
        if (distanceFromShopUnit != other.distanceFromShopUnit) return false
        if (estimatedDeliveryTimeUnit != other.estimatedDeliveryTimeUnit) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the shopId hash and folds in each later property as 31 * result + hash,
        // where a null adds 0 and Int overflow wraps. For example, with only shopId set and
        // hashing to h, the result is h * 31^10, wrapped to Int.
        var result = shopId?.hashCode() ?: 0
        result = 31 * result + (merchantId?.hashCode() ?: 0)
        result = 31 * result + (shopName?.hashCode() ?: 0)
        result = 31 * result + (ownership?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (shopLatitude?.hashCode() ?: 0)
        result = 31 * result + (shopLongitude?.hashCode() ?: 0)
        result = 31 * result + (distanceFromShop?.hashCode() ?: 0)
        result = 31 * result + (estimatedDeliveryTime?.hashCode() ?: 0)
        result = 31 * result + (distanceFromShopUnit?.hashCode() ?: 0)
        result = 31 * result + (estimatedDeliveryTimeUnit?.hashCode() ?: 0)
        return result
    }

    /**
     * A null property shows up as the text null in the output.
     */
    override fun toString(): String {
        return "ShopDetails(shopId=$shopId, merchantId=$merchantId, shopName=$shopName, ownership=$ownership, type=$type, shopLatitude=$shopLatitude, shopLongitude=$shopLongitude, distanceFromShop=$distanceFromShop, estimatedDeliveryTime=$estimatedDeliveryTime, distanceFromShopUnit=$distanceFromShopUnit, estimatedDeliveryTimeUnit=$estimatedDeliveryTimeUnit)"
    }


}
