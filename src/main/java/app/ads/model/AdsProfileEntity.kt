/*
 * Gson model of an ads profile: a show flag, a free-form taxonomy map and an intended latitude and
 * longitude.
 */
package app.ads.model

import com.google.gson.annotations.SerializedName

data class AdsProfileEntity(
    @SerializedName("showAdsFlag") val showAdsFlag: Boolean?,
    @SerializedName("taxonomy") val taxonomy: Map<String, *>?,
    @SerializedName("intendedLatitude") val intendedLatitude: Double?,
    @SerializedName("intendedLongitude") val intendedLongitude: Double?
)
