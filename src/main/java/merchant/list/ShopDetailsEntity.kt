/*
 * Describes one shop in the shape Gson maps from JSON, with each property bound to a key of the
 * same name. Every property is nullable and defaults to null, so a key missing from the payload
 * leaves its property null. equals, hashCode and toString cover all eleven properties the same way
 * as in ShopDetails.
 */
package merchant.list

import com.google.gson.annotations.SerializedName

class ShopDetailsEntity(
        @field:SerializedName("shopId")
        val shopId: String? = null,
        @field:SerializedName("merchantId")
        val merchantId: String?=null,
        @field:SerializedName("shopName")
        val shopName:String?=null,
        @field:SerializedName("ownership")
        val ownership:String?=null,
        @field:SerializedName("type")
        val type:String?=null,
        @field:SerializedName("shopLatitude")
        val shopLatitude:Double?=null,
        @field:SerializedName("shopLongitude")
        val shopLongitude:Double?=null,
        @field:SerializedName("distanceFromShop")
        val distanceFromShop:Double?=null,
        @field:SerializedName("estimatedDeliveryTime")
        val estimatedDeliveryTime:Int?=null,
        @field:SerializedName("distanceFromShopUnit")
        val distanceFromShopUnit:String?=null,
        @field:SerializedName("estimatedDeliveryTimeUnit")
        val estimatedDeliveryTimeUnit:String?=null
){

    /**
     * Stops at the first property that differs; a null on both sides counts as a match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShopDetailsEntity) return false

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

    /**
     * Uses the same 31-based fold as equals, so two entities holding identical values get equal
     * hashes.
     */
    override fun hashCode(): Int {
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
     * Prints property names, not JSON keys, although here the two coincide.
     */
    override fun toString(): String {
        return "ShopDetailsEntity(shopId=$shopId, merchantId=$merchantId, shopName=$shopName, ownership=$ownership, type=$type, shopLatitude=$shopLatitude, shopLongitude=$shopLongitude, distanceFromShop=$distanceFromShop, estimatedDeliveryTime=$estimatedDeliveryTime, distanceFromShopUnit=$distanceFromShopUnit, estimatedDeliveryTimeUnit=$estimatedDeliveryTimeUnit)"
    }

}
