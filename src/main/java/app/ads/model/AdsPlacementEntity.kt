package app.ads.model

import serialization.SerializedName2

/**
 * Every field is nullable, so an absent key leaves null; adsTypes reads key "adTypes".
 */
data class AdsPlacementEntity(
    @SerializedName2("divName") val divName: String?,
    @SerializedName2("networkId") val networkId: Long?,
    @SerializedName2("siteId") val siteId: Long?,
    @SerializedName2("zoneIds") val zoneIds: List<Int>?,
    @SerializedName2("adTypes") val adsTypes: List<Int>?,
    @SerializedName2("count") val count: Int?,
    @SerializedName2("eventIds") val eventIds: List<Int>?
)
