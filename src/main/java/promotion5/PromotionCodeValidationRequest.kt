/*
 * Collects the order, card and device details sent with a promotion and voucher code as one JSON
 * body, keyed by the SerializedName annotations. equals and hashCode both cover all twelve fields,
 * so instances compare by value. Four fields are nullable: the payment method and the three card
 * fields. Each counts as equal when both sides are null and adds 0 to the hash.
 */
package promotion5

import com.google.gson.annotations.SerializedName

class PromotionCodeValidationRequest(
    @SerializedName("applicationKey")
    private val applicationKey: String,
    @SerializedName("promotionId")
    private val promotionId: Int,
    @SerializedName("promotionCode")
    private val promotionCode: String,
    @SerializedName("voucherCode")
    private val voucherCode: String,
    @SerializedName("merchantId")
    private val merchantId: Long,
    @SerializedName("orderAmount")
    private val orderAmount: Double,
    @SerializedName("deliveryAmount")
    private val deliveryAmount: Double,
    @SerializedName("paymentMethod")
    private val paymentMethod: String?,
    @SerializedName("firstSixDigitsCardNo")
    private val firstSixDigitsCardNo: String?,
    @SerializedName("specificCardNo")
    private val specificCardNo: String?,
    @SerializedName("cardType")
    private val cardType: String?,
    @SerializedName("deviceId")
    private val deviceId: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromotionCodeValidationRequest) return false

        if (applicationKey != other.applicationKey) return false
        if (promotionId != other.promotionId) return false
        if (promotionCode != other.promotionCode) return false
        if (voucherCode != other.voucherCode) return false
        // merchantId is a Long here, while PromotionCodeInquiryRequest carries merchantId as a
        // String.
        if (merchantId != other.merchantId) return false
        // The amounts use compareTo, so NaN equals NaN and 0.0 differs from -0.0, which matches
        // Double.hashCode below.
        if (orderAmount.compareTo(other.orderAmount) != 0) return false
        if (deliveryAmount.compareTo(other.deliveryAmount) != 0) return false
        if (paymentMethod != other.paymentMethod) return false
        if (firstSixDigitsCardNo != other.firstSixDigitsCardNo) return false
        if (specificCardNo != other.specificCardNo) return false
        if (cardType != other.cardType) return false
        if (deviceId != other.deviceId) return false

        return true
    }

    /**
     * Each field is folded in declaration order as 31 * result + h. Reordering the steps changes
     * every hash value but does not change equality.
     */
    override fun hashCode(): Int {
        var result = applicationKey.hashCode()
        result = 31 * result + promotionId.hashCode()
        result = 31 * result + promotionCode.hashCode()
        result = 31 * result + voucherCode.hashCode()
        result = 31 * result + merchantId.hashCode()
        result = 31 * result + orderAmount.hashCode()
        result = 31 * result + deliveryAmount.hashCode()
        result = 31 * result + (paymentMethod?.hashCode() ?: 0)
        result = 31 * result + (firstSixDigitsCardNo?.hashCode() ?: 0)
        result = 31 * result + (specificCardNo?.hashCode() ?: 0)
        result = 31 * result + (cardType?.hashCode() ?: 0)
        result = 31 * result + deviceId.hashCode()
        return result
    }

    /**
     * The string includes the card digits, specific card number and device id exactly as given, so
     * logging it writes them out.
     */
    override fun toString(): String {
        return "PromotionCodeValidationRequest(applicationKey=$applicationKey, promotionId=$promotionId, promotionCode=$promotionCode, voucherCode=$voucherCode, merchantId=$merchantId, orderAmount=$orderAmount, deliveryAmount=$deliveryAmount, paymentMethod=$paymentMethod, firstSixDigitsCardNo=$firstSixDigitsCardNo, specificCardNo=$specificCardNo, cardType=$cardType, deviceId=$deviceId)"
    }
}
