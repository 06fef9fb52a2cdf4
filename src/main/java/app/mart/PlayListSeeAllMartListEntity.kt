/*
 * Mirrors the JSON of one shop entry for Gson. Each property is bound to the key of the same name
 * through @SerializedName. Nearly every property is nullable and defaults to null, so an absent
 * key shows up as null. merchantName instead defaults to an empty string.
 */
package app.mart

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * The properties are var, so they can be set after the object is built.
 */
data class PlayListSeeAllMartListEntity (
    @SerializedName("sortSequence")
    var sortSequence: Int? = null,
    @SerializedName("merchantId")
    var merchantId: Long? = null,
    @SerializedName("merchantName")
    var merchantName: String = "",
    @SerializedName("shopId")
    var shopId: Long? = null,
    @SerializedName("shopName")
    var shopName: String? = null,
    @SerializedName("shopDescription")
    var shopDescription: String? = null,
    @SerializedName("shopLatitude")
    var shopLatitude: String? = null,
    @SerializedName("shopLongitude")
    var shopLongitude: String? = null,
    @SerializedName("shopPhoto")
    var shopPhoto: String? = null,
    @SerializedName("shopStatus")
    var shopStatus: String? = null,
    @SerializedName("openHours")
    var openHours: List<OpenHoursEntity>? = null,
    @SerializedName("distance")
    var distance: String? = null,
    @SerializedName("duration")
    var duration: String? = null,
    @SerializedName("enableStatus")
    var enableStatus: String? = null,
    @SerializedName("overlay")
    var overlay: List<PlayListSeeAllOverlayEntity>? = null,
    @SerializedName("ratingScore")
    var ratingScore: Double? = null,
    @SerializedName("showRatingFlag")
    var showRatingFlag: Boolean? = null
)
