package overlay.model

import serialization.SerializedName2

/**
 * Parsed counterpart of OverlayData: getters only, and every field defaults to null.
 */
data class OverlayDataEntity (
    @SerializedName2("type")
    val type: String? = null,
    @SerializedName2("color")
    val color: String? = null,
    @SerializedName2("line1")
    val line1: String? = null,
    @SerializedName2("line2")
    val line2: String? = null
) {
}
