/*
 * Gson model of one ad placement, holding a div name, network and site ids, a count and three
 * integer id lists.
 */
package app.ads.model

import com.google.gson.annotations.SerializedName

/**
 * The property adsTypes maps to the JSON key adTypes.
 */
data class AdsPlacementEntity(
    @SerializedName("divName") val divName: String?,
    @SerializedName("networkId") val networkId: Long?,
    @SerializedName("siteId") val siteId: Long?,
    @SerializedName("zoneIds") val zoneIds: List<Int>?,
    @SerializedName("adTypes") val adsTypes: List<Int>?,
    @SerializedName("count") val count: Int?,
    @SerializedName("eventIds") val eventIds: List<Int>?
)
