/*
 * Maps one payment method from JSON through Gson, with six nullable strings whose keys match the
 * property names. Any key missing from the JSON leaves its field null. Setters are private, so
 * after deserialization nothing outside the class can change the values. equals, hashCode and
 * toString cover all six fields.
 */
package app.rating

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName

class TipPaymentInfoEntity : BaseEntity() {

    /**
     * Gson fills this by reflection despite the private setter; it stays null when the key is
     * absent or null in the JSON.
     */
    @SerializedName("paymentMethodId")
    var paymentMethodId: String? = null
        private set

    @SerializedName("paymentType")
    var paymentType: String? = null
        private set

    @SerializedName("cardMask")
    var cardMask: String? = null
        private set

    @SerializedName("cardType")
    var cardType: String? = null
        private set

    @SerializedName("cardRef")
    var cardRef: String? = null
        private set

    @SerializedName("nickname")
    var nickname: String? = null
        private set

    /**
     * Because the comparison uses != on nullable strings, two nulls count as equal and a null
     * never equals a non-null value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TipPaymentInfoEntity) return false

        if (paymentMethodId != other.paymentMethodId) return false
        if (paymentType != other.paymentType) return false
        if (cardMask != other.cardMask) return false
        if (cardType != other.cardType) return false
        if (cardRef != other.cardRef) return false
        if (nickname != other.nickname) return false

        return true
    }

    /**
     * Each null adds 0. For example, if all six fields are null the result stays 0 at every step
     * and the method returns 0.
     */
    override fun hashCode(): Int {
        var result = paymentMethodId?.hashCode() ?: 0
        result = 31 * result + (paymentType?.hashCode() ?: 0)
        result = 31 * result + (cardMask?.hashCode() ?: 0)
        result = 31 * result + (cardType?.hashCode() ?: 0)
        result = 31 * result + (cardRef?.hashCode() ?: 0)
        result = 31 * result + (nickname?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints null for any field Gson did not fill.
     */
    override fun toString(): String {
        return "TipPaymentInfoEntity(paymentMethodId=$paymentMethodId, paymentType=$paymentType, cardMask=$cardMask, cardType=$cardType, cardRef=$cardRef, nickname=$nickname)"
    }


}
