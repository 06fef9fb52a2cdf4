package app.order.model

import ee.SerializedName2

/**
 * Every field is nullable and defaults to null, so a key missing from the payload leaves that
 * field null.
 */
data class PaymentEntity(
    @SerializedName2("methodId")
    val methodId : String? = null,
    @SerializedName2("channel")
    val channel : String? = null,
    @SerializedName2("type")
    val type : String? = null,
    @SerializedName2("cardRef")
    val cardRef : String? = null,
    @SerializedName2("cardMask")
    val cardMask : String? = null,
    @SerializedName2("cardType")
    val cardType : String? = null,
    @SerializedName2("nickname")
    val nickname : String? = null,
) {
    /**
     * Replaces the generated toString. Every field is printed, and null fields appear as the text
     * null.
     */
    override fun toString(): String {
        return "PaymentEntity(" +
                "methodId=$methodId, " +
                "channel=$channel, " +
                "type=$type, " +
                "cardRef=$cardRef, " +
                "cardMask=$cardMask, " +
                "cardType=$cardType, " +
                "nickName=$nickname" +
                ")"
    }
}
