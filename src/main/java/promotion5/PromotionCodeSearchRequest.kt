/*
 * Carries an application key and a voucher code as a JSON lookup request, compared and hashed by
 * both fields.
 */
package promotion5

import com.google.gson.annotations.SerializedName

class PromotionCodeSearchRequest(
    @SerializedName("applicationKey")
    private val applicationKey: String,
    @SerializedName("voucherCode")
    private val voucherCode: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromotionCodeSearchRequest) return false

        if (applicationKey != other.applicationKey) return false
        if (voucherCode != other.voucherCode) return false

        return true
    }

    override fun hashCode(): Int {
        // For example, field hashes 2 and 5 give 31 * 2 + 5 = 67. Order matters, because swapped
        // hashes give 31 * 5 + 2 = 157.
        var result = applicationKey.hashCode()
        result = 31 * result + voucherCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "PromotionCodeSearchRequest(applicationKey=$applicationKey, voucherCode=$voucherCode)"
    }
}
