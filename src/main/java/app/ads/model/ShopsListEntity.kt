/*
 * Gson model of one shop entry, joining merchant and shop identity with location, status, distance
 * and duration, rating and a list of OverlayEntity labels. Coordinates and distance arrive as
 * strings, so callers must parse them before doing any arithmetic, while ratingScore is already a
 * Double.
 */
package app.ads.model

import com.google.gson.annotations.SerializedName

/**
 * The properties merchantID and shopID map to the JSON keys merchantId and shopId.
 */
data class ShopsListEntity(
    @SerializedName("objectName") val objectName: String?,
    @SerializedName("sortSequence") val sortSequence: Int?,
    @SerializedName("merchantId") val merchantID: Int?,
    @SerializedName("merchantName") val merchantName: String?,
    @SerializedName("shopId") val shopID: Int?,
    @SerializedName("shopName") val shopName: String?,
    @SerializedName("shopDescription") val shopDescription: String?,
    @SerializedName("shopLatitude") val shopLatitude: String?,
    @SerializedName("shopLongitude") val shopLongitude: String?,
    @SerializedName("shopPhoto") val shopPhoto: String?,
    @SerializedName("shopStatus") val shopStatus: String?,
    @SerializedName("distance") val distance: String?,
    @SerializedName("duration") val duration: Int?,
    @SerializedName("enableStatus") val enableStatus: String?,
    @SerializedName("overlay") val overlay: List<OverlayEntity>?,
    @SerializedName("ratingScore") val ratingScore: Double?,
    @SerializedName("showRatingFlag") val showRatingFlag: Boolean?
)
