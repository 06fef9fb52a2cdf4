package overlay.model

import com.google.gson.annotations.SerializedName

/**
 * Read-only parsed form: each field carries a SerializedName key equal to its own name, and every
 * default is null, so unset fields stay null.
 */
data class OtaOverlayDataEntity (
    @SerializedName("promotionType")
    val promotionType: String? = null,
    @SerializedName("promotionCode")
    val promotionCode: String? = null,
    @SerializedName("line1")
    val line1: String? = null,
    @SerializedName("line2")
    val line2: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("sortSeq")
    val sortSeq: Int? = null
) {
}
