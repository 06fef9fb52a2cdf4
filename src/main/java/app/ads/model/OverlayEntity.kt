package app.ads.model

import serialization.SerializedName2

/**
 * Every field is nullable, so an overlay may carry any subset of its lines.
 */
data class OverlayEntity(
    @SerializedName2("color") val color: String?,
    @SerializedName2("type") val type: String?,
    @SerializedName2("line1") val line1: String?,
    @SerializedName2("line2") val line2: String?
)
