/*
 * Holds the full order confirmation payload as a Gson data class. It covers delivery location and
 * description, payment choice, shop and merchant ids, and the amount breakdown. It also carries
 * promotion and voucher data, coin settings, and the ordered menu lines, each a
 * BasketOrderMenuDataConfirmRequest with its own modifier groups.
 */
package app.basket.dto

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Nullable types mark the values a caller may omit, such as paymentMethodId, deliveryAmount,
 * promoCode and savedAddrId. Values such as totalAmount, merchantCostMDR, specialDiscount and
 * earnCoin must be given at construction. Coordinates are Strings rather than numbers, coinAmount
 * is a String while earnCoin is a Double, and merchantId is a Long while shopId is a String. No
 * field is computed from another, so totalAmount and its parts are taken as passed.
 */
data class BasketConfirmRequest(
        @SerializedName("deliveryLat") val deliveryLat: String,
        @SerializedName("deliveryLng") val deliveryLng: String,
        @SerializedName("deliveryName") val deliveryName: String,
        @SerializedName("deliveryDesc") val deliveryDesc: String,
        @SerializedName("paymentMethodId") val paymentMethodId: String?,
        @SerializedName("paymentChannel") val paymentChannel: String,
        @SerializedName("shopId") val shopId: String,
        @SerializedName("orderAmount") val orderAmount: Double,
        @SerializedName("deliveryAmount") val deliveryAmount: Double?,
        @SerializedName("discountAmount") val discountAmount: Double?,
        @SerializedName("discountFor") val discountFor: String?,
        @SerializedName("discountType") val discountType: String?,
        @SerializedName("maximumDiscount") val maximumDiscount: Double?,
        @SerializedName("vatAmount") val vatAmount: Double?,
        @SerializedName("totalAmount") val totalAmount: Double,
        @SerializedName("orderNote") val orderNote: String?,
        @SerializedName("promoCode") val promoCode: String?,
        @SerializedName("items") val items: ArrayList<BasketOrderMenuDataConfirmRequest>,
        @SerializedName("merchantCostMDR") val merchantCostMDR: Double,
        @SerializedName("promotionId") val promotionId: Int?,
        @SerializedName("voucherCode") val voucherCode: String?,
        @SerializedName("merchantId") val merchantId: Long,
        @SerializedName("specialDiscount") val specialDiscount: Double,
        @SerializedName("savedAddrId") val savedAddrId: String?,
        @SerializedName("savedAddrNote") val savedAddrNote: String?,
        @SerializedName("validateShopId") val validateShopId: Boolean,
        @SerializedName("vaAmount") val vaAmount: Double?,
        @SerializedName("paymentAmount") val paymentAmount: Double?,
        @SerializedName("smallOrderFee") val smallOrderFee: Double?,
        @SerializedName("isCoinToggleEnabled") val isCoinToggleEnabled: Boolean,
        @SerializedName("coinAmount") val coinAmount: String,
        @SerializedName("earnCoin") val earnCoin: Double
)
