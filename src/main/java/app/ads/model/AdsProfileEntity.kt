package app.ads.model

import serialization.SerializedName2

/**
 * Taxonomy values are untyped, so callers must check each value's type.
 */
data class AdsProfileEntity(
    @SerializedName2("showAdsFlag") val showAdsFlag: Boolean?,
    @SerializedName2("taxonomy") val taxonomy: Map<String, *>?,
    @SerializedName2("intendedLatitude") val intendedLatitude: Double?,
    @SerializedName2("intendedLongitude") val intendedLongitude: Double?
)
