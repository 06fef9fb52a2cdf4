package app.basket3

import com.google.gson.annotations.SerializedName
import app.entity3.BaseEntity

/**
 * Response body for an ordering review, matched to payload keys through SerializedName. Changing
 * a key string stops that field from matching. Every field is nullable with a null default, so an
 * absent key leaves null instead of failing. Money amounts are Double, but the coin fields and
 * paymentAmount are strings. The mapper parses only paymentAmount into a number and passes the
 * coin strings on unchanged.
 */
data class BasketOrderingReviewEntity(
    @SerializedName("merchantId")
    val merchantId: Long? = null,
    @SerializedName("merchantStatus")
    val merchantStatus: String? = null,
    @SerializedName("shopStatus")
    val shopStatus: String? = null,
    @SerializedName("openHourStatus")
    val openHourStatus: String? = null,
    @SerializedName("basketId")
    val basketId: String? = null,
    @SerializedName("items")
    val items: List<BasketOrderingReviewItemEntity>? = null,
    @SerializedName("totalQuantity")
    val totalQuantity: Int? = null,
    @SerializedName("driverNote")
    val driverNote: String? = null,
    @SerializedName("promo")
    val promo: BasketPromoEntity? = null,
    @SerializedName("orderAmount")
    val orderAmount: Double? = null,
    @SerializedName("ddDiscount")
    val ddDiscount: Double? = null,
    @SerializedName("ddDiscountExcludeVat")
    val ddDiscountExcludeVat: Double? = null,
    @SerializedName("dsDiscount")
    val dsDiscount: Double? = null,
    @SerializedName("merchantCostDD")
    val merchantCostDD: Double? = null,
    @SerializedName("merchantCostDS")
    val merchantCostDS: Double? = null,
    @SerializedName("price")
    val price: Double? = null,
    @SerializedName("deliveryPriceTotal")
    val deliveryPriceTotal: Double? = null,
    @SerializedName("estimatePrice")
    val estimatePrice: Double? = null,
    @SerializedName("merchantSubsidy")
    val merchantSubsidy: Double? = null,
    @SerializedName("discountAmount")
    val discountAmount: Double? = null,
    @SerializedName("specialDiscount")
    val specialDiscount: Double? = null,
    @SerializedName("totalAmount")
    val totalAmount: Double? = null,
    @SerializedName("discountFor")
    val discountFor: String? = null,
    @SerializedName("subsidizedPriceConfig")
    val subsidizedPriceConfig: Int? = null,
    @SerializedName("priceMode")
    val priceMode: String? = null,
    @SerializedName("orderRemarks")
    val orderRemarks: String? = null,
    @SerializedName("vaCurrency")
    val vaCurrency: String? = null,
    @SerializedName("vaBalance")
    val vaBalance: Double? = null,
    @SerializedName("vaToggleOn")
    val vaToggleOn: BasketOrderingReviewVaToggleOnEntity? = null,
    @SerializedName("vaToggleOff")
    val vaToggleOff: BasketOrderingReviewVaToggleOffEntity? = null,
    @SerializedName("smallOrderFee")
    val smallOrderFee: SmallOrderFeeEntity? = null,
    @SerializedName("serviceCoinStatus")
    val serviceCoinStatus: String? = null,
    @SerializedName("coinCurrency")
    val coinCurrency: String? = null,
    @SerializedName("coinBalance")
    val coinBalance: String? = null,
    @SerializedName("coinRate")
    val coinRate: String? = null,
    @SerializedName("coinUsed")
    val coinUsed: String? = null,
    @SerializedName("coinAmount")
    val coinAmount: String? = null,
    @SerializedName("paymentAmount")
    val paymentAmount: String? = null
) : BaseEntity()
