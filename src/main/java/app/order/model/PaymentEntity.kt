/*
 * Holds one payment method's identifiers and card details as nullable strings, each bound by Gson
 * to the JSON key of the same name, so any key missing from the JSON stays null.
 */
package app.order.model

import com.google.gson.annotations.SerializedName

data class PaymentEntity(
    @SerializedName("methodId")
    val methodId : String? = null,
    @SerializedName("channel")
    val channel : String? = null,
    @SerializedName("type")
    val type : String? = null,
    @SerializedName("cardRef")
    val cardRef : String? = null,
    @SerializedName("cardMask")
    val cardMask : String? = null,
    @SerializedName("cardType")
    val cardType : String? = null,
    @SerializedName("nickname")
    val nickname : String? = null,
) {
    /**
     * Prints every field as it is, with null shown as the text null; the nickname field is
     * labelled nickName here.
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
