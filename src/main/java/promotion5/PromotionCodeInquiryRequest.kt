/*
 * Builds a JSON query for the promotion codes of one merchant, with value equality over its three
 * fields.
 */
package promotion5

import com.google.gson.annotations.SerializedName

class PromotionCodeInquiryRequest(
    @SerializedName("applicationKey")
    private val applicationKey: String,
    @SerializedName("merchantId")
    private val merchantId: String,
    @SerializedName("pagingOffset")
    private val pagingOffset: Int?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromotionCodeInquiryRequest) return false

        if (applicationKey != other.applicationKey) return false
        if (merchantId != other.merchantId) return false
        // A null pagingOffset equals only another null and hashes to 0.
        if (pagingOffset != other.pagingOffset) return false

        return true
    }

    override fun hashCode(): Int {
        var result = applicationKey.hashCode()
        result = 31 * result + merchantId.hashCode()
        result = 31 * result + (pagingOffset?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The string labels the offset pageOffset, while the JSON key is pagingOffset.
        return "PromotionCodeInquiryRequest(applicationKey=$applicationKey, merchantId=$merchantId, pageOffset=$pagingOffset)"
    }
}
