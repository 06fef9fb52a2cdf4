/*
 * Holds one food search result as Gson parses it from JSON, with each property bound to the key in
 * its SerializedName annotation. Every property defaults to null, so a missing key leaves null.
 * Unlike SearchFoodItemDisplay, enableStatus is nullable here, and overlay holds OverlayDataEntity
 * items instead of the display type.
 */
package app.search

import com.google.gson.annotations.SerializedName
import overlay.model.OverlayDataEntity

data class SearchFoodItemEntity(
    @SerializedName("sortSequence") val sortSequence: Int? = null,
    @SerializedName("merchantId") val merchantId: Long? = null,
    @SerializedName("merchantName") val merchantName: String? = null,
    @SerializedName("shopId") val shopId: Long? = null,
    @SerializedName("shopName") val shopName: String? = null,
    @SerializedName("shopDescription") val shopDescription: String? = null,
    @SerializedName("shopLatitude") val shopLatitude: String? = null,
    @SerializedName("shopLongitude") val shopLongitude: String? = null,
    @SerializedName("distance") val distance: String? = null,
    @SerializedName("duration") val duration: Int? = null,
    @SerializedName("shopPhoto") val shopPhoto: String? = null,
    @SerializedName("shopStatus") val shopStatus: String? = null,
    @SerializedName("enableStatus") val enableStatus: String? = null,
    @SerializedName("overlay") val overlay: List<OverlayDataEntity>? = null,
    @SerializedName("ratingScore") val ratingScore: Double? = null,
    @SerializedName("showRatingFlag") val showRatingFlag: Boolean? = null,
)
