/*
 * Describes one promotion applied to a basket as a JSON body whose keys come from the
 * SerializedName annotations. It sits as the optional promo of BasketPromotionRequest. Gson reads
 * the private fields directly, so they need no getters. Equality and hashing cover all nine
 * fields.
 */
package promotion5

import com.google.gson.annotations.SerializedName

class BasketPromotionPromoRequest(
    @SerializedName("promotionId")
    private val promotionId: Int,
    @SerializedName("promotionCode")
    private val promotionCode: String,
    @SerializedName("voucherCode")
    private val voucherCode: String,
    @SerializedName("promotionLink")
    private val promotionLink: String,
    @SerializedName("discountAmount")
    private val discountAmount: Double,
    @SerializedName("discountFor")
    private val discountFor: String,
    @SerializedName("discountType")
    private val discountType: String?,
    @SerializedName("note")
    private val note: String,
    @SerializedName("maximumDiscount")
    private val maximumDiscount: Double?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BasketPromotionPromoRequest) return false

        if (promotionId != other.promotionId) return false
        if (promotionCode != other.promotionCode) return false
        if (voucherCode != other.voucherCode) return false
        if (promotionLink != other.promotionLink) return false
        // compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps it
        // consistent with Double.hashCode in hashCode.
        if (discountAmount.compareTo(other.discountAmount) != 0) return false
        if (discountFor != other.discountFor) return false
        if (discountType != other.discountType) return false
        if (note != other.note) return false
        // discountType and maximumDiscount are nullable, and two nulls count as equal here.
        if (maximumDiscount != other.maximumDiscount) return false

        return true
    }

    /**
     * Each field is folded in declaration order as result = 31 * result + h, with 0 for a null
     * discountType or maximumDiscount. The Int arithmetic may overflow and wrap, which does no
     * harm to hashing.
     */
    override fun hashCode(): Int {
        var result = promotionId.hashCode()
        result = 31 * result + promotionCode.hashCode()
        result = 31 * result + voucherCode.hashCode()
        result = 31 * result + promotionLink.hashCode()
        result = 31 * result + discountAmount.hashCode()
        result = 31 * result + discountFor.hashCode()
        result = 31 * result + (discountType?.hashCode() ?: 0)
        result = 31 * result + note.hashCode()
        result = 31 * result + (maximumDiscount?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BasketPromotionPromoRequest(promotionId=$promotionId, promotionCode=$promotionCode, voucherCode=$voucherCode, promotionLink=$promotionLink, discountAmount=$discountAmount, discountFor=$discountFor, discountType=$discountType, note=$note, maximumDiscount=$maximumDiscount)"
    }

}
