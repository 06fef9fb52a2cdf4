/*
 * Gson-mapped payment method with seven nullable strings; equality and hash cover all of them, and
 * null counts as 0 in the hash. Its constructor puts channel second, while MartPaymentDisplay puts
 * it last, so positional arguments do not line up between the two.
 */
package app.mart.order

import com.google.gson.annotations.SerializedName

class MartPaymentEntity(
    @SerializedName("methodId")
    val methodId: String? = null,

    @SerializedName("channel")
    val channel: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("cardRef")
    val cardRef: String? = null,

    @SerializedName("cardMask")
    val cardMask: String? = null,

    @SerializedName("cardType")
    val cardType: String? = null,

    @SerializedName("nickname")
    val nickname: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is MartPaymentEntity) {
            return false
        }

        if (this.methodId != other.methodId) {
            return false
        }

        if (this.channel != other.channel) {
            return false
        }

        if (this.type != other.type) {
            return false
        }

        if (this.cardRef != other.cardRef) {
            return false
        }

        if (this.cardMask != other.cardMask) {
            return false
        }

        if (this.cardType != other.cardType) {
            return false
        }

        // The JSON key here is lowercase nickname, while toString labels it nickName.
        if (this.nickname != other.nickname) {
            return false
        }

        return true

    }


    /**
     * Each step is result*31 plus the field hash, or 0 for null; for example, if only methodId is
     * set with hash h, the result is h*31^6 in Int arithmetic, which wraps on overflow.
     */
    override fun hashCode(): Int {
        var result = 0

        result = 31 * result + (methodId?.hashCode() ?: 0)

        result = 31 * result + (channel?.hashCode() ?: 0)

        result = 31 * result + (type?.hashCode() ?: 0)

        result = 31 * result + (cardRef?.hashCode() ?: 0)

        result = 31 * result + (cardMask?.hashCode() ?: 0)

        result = 31 * result + (cardType?.hashCode() ?: 0)

        result = 31 * result + (nickname?.hashCode() ?: 0)


        return result
    }


    override fun toString(): String {
        return "MartPaymentEntity(methodId=$methodId, channel=$channel, type=$type, cardRef=$cardRef, " +
                    "cardMask=$cardMask, cardType=$cardType, nickName=$nickname)"
    }

}
