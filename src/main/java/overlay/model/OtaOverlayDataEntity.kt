package overlay.model

import serialization.SerializedName2

/**
 * Read-only parsed form: each field carries a SerializedName2 key equal to its own name, and every
 * default is null, so unset fields stay null.
 */
data class OtaOverlayDataEntity (
    @SerializedName2("promotionType")
    private var promotionType: String? = null,
    @SerializedName2("promotionCode")
    private var promotionCode: String? = null,
    @SerializedName2("line1")
    private var line1: String? = null,
    @SerializedName2("line2")
    private var line2: String? = null,
    @SerializedName2("name")
    private var name: String? = null,
    @SerializedName2("sortSeq")
    private var sortSeq: Int? = null
) {
    fun getLine1(): String? {
        return line1
    }

    fun getLine2(): String? {
        return line2
    }

    fun getName(): String? {
        return name
    }

    fun getPromotionCode(): String? {
        return promotionCode
    }

    fun getPromotionType(): String? {
        return promotionType
    }

    fun getSortSeq(): Int? {
        return sortSeq
    }
}
