/*
 * Holds one product as it is read from JSON, with Gson mapping each @SerializedName key to the
 * property of the same name.
 */
package mart.search2

import com.google.gson.annotations.SerializedName

/**
 * All defaults are null, so keys missing from the JSON leave their properties null. Unlike the
 * display model, originalProductPrice and percentDiscountPrice are Strings here.
 */
data class MartSearchProductEntity(
    @SerializedName("productId") var productId: Long? = null,
    @SerializedName("productName") var productName: String? = null,
    @SerializedName("productDescription") var productDescription: String? = null,
    @SerializedName("productCapacity") var productCapacity: String? = null,
    @SerializedName("productAmountLimit") var productAmountLimit: MartProductAmountLimitEntity? = null,
    @SerializedName("productPhoto") var productPhoto: String? = null,
    @SerializedName("productPrice") var productPrice: Double? = null,
    @SerializedName("productStatus") var productStatus :String? = null,
    @SerializedName("isOffline") var isOffline :Boolean? = null,
    @SerializedName("productCategoryId") var productCategoryId :Long? = null,
    @SerializedName("originalProductPrice") var originalProductPrice :String? = null,
    @SerializedName("percentDiscountPrice") var percentDiscountPrice :String? = null
)
