/*
 * Overlay entry shared by LandingDataEntity and LandingSectionEntity, holding a type, a color and
 * two text lines.
 */
package app.search.model2

import com.google.gson.annotations.SerializedName

data class OverlayDataEntity (
    @SerializedName("type")
    val type: String?,
    @SerializedName("color")
    val color: String?,
    @SerializedName("line1")
    val line1: String?,
    @SerializedName("line2")
    val line2: String?
)
