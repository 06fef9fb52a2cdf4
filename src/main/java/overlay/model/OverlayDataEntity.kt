package overlay.model

import serialization.SerializedName2

/**
 * Parsed counterpart of OverlayData: getters only, and every field defaults to null.
 */
data class OverlayDataEntity (
    @SerializedName2("type")
    private var type: String? = null,
    @SerializedName2("color")
    private var color: String? = null,
    @SerializedName2("line1")
    private var line1: String? = null,
    @SerializedName2("line2")
    private var line2: String? = null
) {
    fun getColor(): String? {
        return this.color
    }

    fun getLine1(): String? {
        return this.line1
    }

    fun getLine2(): String? {
        return this.line2
    }

    fun getType(): String? {
        return this.type
    }
}
