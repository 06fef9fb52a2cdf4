/*
 * Describes one merchant shop parsed from JSON by Gson. Each property is bound to the key of the
 * same name, except requestBodyEntity, which is read from "requestBody". Every property is
 * nullable, so a missing key leaves that property null instead of failing the parse.
 */
package app.search.model2

import app.ads.model.AdsRequestBodyEntity
import com.google.gson.annotations.SerializedName

/**
 * Coordinates, duration, distance and status arrive as strings rather than numbers, overlay holds
 * a list of OverlayData entries, and delayTime is a Long.
 */
data class SearchMerchantEntity(
    @SerializedName("sortSequence") val sortSequence: Int?,
    @SerializedName("merchantId") val merchantId: Long?,
    @SerializedName("merchantName") val merchantName: String?,
    @SerializedName("shopId") val shopId: Long?,
    @SerializedName("shopName") val shopName: String?,
    @SerializedName("shopDescription") val shopDescription: String?,
    @SerializedName("shopLatitude") val shopLatitude: String?,
    @SerializedName("shopLongitude") val shopLongitude: String?,
    @SerializedName("duration") val duration: String?,
    @SerializedName("distance") val distance: String?,
    @SerializedName("shopPhoto") val shopPhoto: String?,
    @SerializedName("shopStatus") val shopStatus: String?,
    @SerializedName("ratingScore") val ratingScore: Double?,
    @SerializedName("showRatingFlag") val showRatingFlag: Boolean?,
    @SerializedName("formattedRatingTotal") val formattedRatingTotal: String?,
    @SerializedName("enableStatus") val enableStatus: String?,
    @SerializedName("overlay") val overlay: List<OverlayData>?,
    @SerializedName("objectName") val objectName: String?,
    @SerializedName("requestBody") val requestBodyEntity: AdsRequestBodyEntity?,
    @SerializedName("delayTime") val delayTime: Long?
)
