package overlay.model

import serialization.SerializedName2

/**
 * Read-only parsed form: each field carries a SerializedName2 key equal to its own name, and every
 * default is null, so unset fields stay null.
 */
data class OtaOverlayDataEntity (
    @SerializedName2("promotionType")
    val promotionType: String? = null,
    @SerializedName2("promotionCode")
    val promotionCode: String? = null,
    @SerializedName2("line1")
    val line1: String? = null,
    @SerializedName2("line2")
    val line2: String? = null,
    @SerializedName2("name")
    val name: String? = null,
    @SerializedName2("sortSeq")
    val sortSeq: Int? = null
) {
}
