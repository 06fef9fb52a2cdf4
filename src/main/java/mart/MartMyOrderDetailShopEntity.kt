/*
 * Gson target for shop JSON where every field is a nullable String defaulting to null, so absent
 * keys stay null; the JSON key "name" fills shopName.
 */
package mart

import com.google.gson.annotations.SerializedName

data class MartMyOrderDetailShopEntity(
        @field:SerializedName("shopId") val shopId: String? = null,
        @field:SerializedName("name") val shopName: String? = null,
        @field:SerializedName("address") val address: String? = null,
        @field:SerializedName("lat") val lat: String? = null,
        @field:SerializedName("lng") val lng: String? = null,
        @field:SerializedName("phone") val phone: String? = null
)
