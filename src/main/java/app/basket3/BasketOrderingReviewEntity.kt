package app.basket3

import app.annotation3.SerializedName2
import app.entity3.BaseEntity

/**
 * Response body for an ordering review, matched to payload keys through SerializedName2. Changing
 * a key string stops that field from matching. Every field is nullable with a null default, so an
 * absent key leaves null instead of failing. Money amounts are Double, but the coin fields and
 * paymentAmount are strings. The mapper parses only paymentAmount into a number and passes the
 * coin strings on unchanged.
 */
data class BasketOrderingReviewEntity(
    @SerializedName2("merchantId")
    val merchantId: Long? = null,
    @SerializedName2("merchantStatus")
    val merchantStatus: String? = null,
    @SerializedName2("shopStatus")
    val shopStatus: String? = null,
    @SerializedName2("openHourStatus")
    val openHourStatus: String? = null,
    @SerializedName2("basketId")
    val basketId: String? = null,
    @SerializedName2("items")
    val items: List<BasketOrderingReviewItemEntity>? = null,
    @SerializedName2("totalQuantity")
    val totalQuantity: Int? = null,
    @SerializedName2("driverNote")
    val driverNote: String? = null,
    @SerializedName2("promo")
    val promo: BasketPromoEntity? = null,
    @SerializedName2("orderAmount")
    val orderAmount: Double? = null,
    @SerializedName2("ddDiscount")
    val ddDiscount: Double? = null,
    @SerializedName2("ddDiscountExcludeVat")
    val ddDiscountExcludeVat: Double? = null,
    @SerializedName2("dsDiscount")
    val dsDiscount: Double? = null,
    @SerializedName2("merchantCostDD")
    val merchantCostDD: Double? = null,
    @SerializedName2("merchantCostDS")
    val merchantCostDS: Double? = null,
    @SerializedName2("price")
    val price: Double? = null,
    @SerializedName2("deliveryPriceTotal")
    val deliveryPriceTotal: Double? = null,
    @SerializedName2("estimatePrice")
    val estimatePrice: Double? = null,
    @SerializedName2("merchantSubsidy")
    val merchantSubsidy: Double? = null,
    @SerializedName2("discountAmount")
    val discountAmount: Double? = null,
    @SerializedName2("specialDiscount")
    val specialDiscount: Double? = null,
    @SerializedName2("totalAmount")
    val totalAmount: Double? = null,
    @SerializedName2("discountFor")
    val discountFor: String? = null,
    @SerializedName2("subsidizedPriceConfig")
    val subsidizedPriceConfig: Int? = null,
    @SerializedName2("priceMode")
    val priceMode: String? = null,
    @SerializedName2("orderRemarks")
    val orderRemarks: String? = null,
    @SerializedName2("vaCurrency")
    val vaCurrency: String? = null,
    @SerializedName2("vaBalance")
    val vaBalance: Double? = null,
    @SerializedName2("vaToggleOn")
    val vaToggleOn: BasketOrderingReviewVaToggleOnEntity? = null,
    @SerializedName2("vaToggleOff")
    val vaToggleOff: BasketOrderingReviewVaToggleOffEntity? = null,
    @SerializedName2("smallOrderFee")
    val smallOrderFee: SmallOrderFeeEntity? = null,
    @SerializedName2("serviceCoinStatus")
    val serviceCoinStatus: String? = null,
    @SerializedName2("coinCurrency")
    val coinCurrency: String? = null,
    @SerializedName2("coinBalance")
    val coinBalance: String? = null,
    @SerializedName2("coinRate")
    val coinRate: String? = null,
    @SerializedName2("coinUsed")
    val coinUsed: String? = null,
    @SerializedName2("coinAmount")
    val coinAmount: String? = null,
    @SerializedName2("paymentAmount")
    val paymentAmount: String? = null
) : BaseEntity()
