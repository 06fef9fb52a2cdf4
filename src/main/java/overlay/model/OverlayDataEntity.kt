/*
 * Parsed overlay record whose SerializedName keys equal the field names, so unset fields stay
 * null.
 */
package overlay.model

import com.google.gson.annotations.SerializedName

data class OverlayDataEntity (
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("color")
    val color: String? = null,
    @SerializedName("line1")
    val line1: String? = null,
    @SerializedName("line2")
    val line2: String? = null
) {
}
