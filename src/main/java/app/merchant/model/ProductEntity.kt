/*
 * Maps a product record from JSON with Gson, where each field name matches its JSON key. Every
 * field is nullable, so a product may arrive without an id, price or status. Prices are Double
 * values and the discount percentage is an Int. productAmountLimit is read from its own nested
 * JSON object.
 */
package app.merchant.model

import com.google.gson.annotations.SerializedName
import mart.search2.MartProductAmountLimitEntity

data class ProductEntity(
    @SerializedName("productId")
    val productId: Long? = null,
    @SerializedName("productName")
    val productName: String? = null,
    @SerializedName("productDescription")
    val productDescription: String? = null,
    @SerializedName("productCapacity")
    val productCapacity: String? = null,
    @SerializedName("productAmountLimit")
    val productAmountLimit: MartProductAmountLimitEntity? = null,
    @SerializedName("productPhoto")
    val productPhoto: String? = null,
    @SerializedName("productPrice")
    val productPrice: Double? = null,
    @SerializedName("originalProductPrice")
    val originalProductPrice: Double? = null,
    @SerializedName("percentDiscountPrice")
    val percentDiscountPrice: Int? = null,
    @SerializedName("productStatus")
    val productStatus: String? = null,
    @SerializedName("isOffline")
    val isOffline: Boolean? = null
)
