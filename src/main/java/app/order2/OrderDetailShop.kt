/*
 * Holds the shop's id, name, address, phone and coordinates decoded from JSON. Lat and lng stay
 * strings, so callers must parse them before using them as numbers.
 */
package app.order2

import com.google.gson.annotations.SerializedName

data class OrderDetailShop(@SerializedName("shopId") val shopId:String? = null,
                           @SerializedName("name") val name:String? = null,
                           @SerializedName("address") val address:String? = null,
                           @SerializedName("lat") val lat:String? = null,
                           @SerializedName("lng") val lng:String? = null,
                           @SerializedName("phone") val phone:String? = null) {

    /**
     * These fixed labels do not follow property renames.
     */
    override fun toString(): String {
        return "MyOrderDetailShopEntity(shopId=$shopId, shopName=$name, address=$address, lat=$lat, " +
                "lng=$lng, phone=$phone)"
    }
}
