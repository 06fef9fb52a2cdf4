/*
 * Gson model of one overlay label on a shop: a color, a type and two text lines.
 */
package app.ads.model

import com.google.gson.annotations.SerializedName

data class OverlayEntity(
    @SerializedName("color") val color: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("line1") val line1: String?,
    @SerializedName("line2") val line2: String?
)
