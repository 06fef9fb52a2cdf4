/*
 * Holds one basket review before ordering: merchant, shop and open-hour statuses, the items and
 * total quantity, a breakdown of amounts, discounts, subsidies and fees, va and coin figures, and
 * an error header, message and code. Every property is nullable with a null default, so any subset
 * can be set and each reader must handle absent values.
 */
package app.basket3

/**
 * Money amounts such as orderAmount and totalAmount are Doubles, but every coin value from
 * coinBalance to coinAmount is a String, so those need parsing before arithmetic.
 */
data class BasketOrderingReview(

    val merchantId: Long? = null,

    val merchantStatus: String? = null,

    val shopStatus: String? = null,

    val openHourStatus: String? = null,

    val basketId: String? = null,

    val items: List<BasketItemModel>? = null,

    val totalQuantity: Int? = null,

    val driverNote: String? = null,

    val promo: BasketOrderingReviewPromo? = null,

    val orderAmount: Double? = null,

    val ddDiscount: Double? = null,

    val ddDiscountExcludeVat: Double? = null,

    val dsDiscount: Double? = null,

    val merchantCostDD: Double? = null,

    val merchantCostDS: Double? = null,

    val price: Double? = null,

    val deliveryPriceTotal: Double? = null,

    val estimatePrice: Double? = null,

    val merchantSubsidy: Double? = null,

    val discountAmount: Double? = null,

    val specialDiscount: Double? = null,

    val totalAmount: Double? = null,

    val discountFor: String? = null,

    val subsidizedPriceConfig: Int? = null,

    val priceMode: String? = null,

    val orderRemarks: String? = null,

    val vaCurrency: String? = null,

    val vaBalance: Double? = null,

    val vaToggleOn: BasketOrderingReviewVaToggleOn? = null,

    val vaToggleOff: BasketOrderingReviewVaToggle? = null,

    val smallOrderFee: SmallOrderFee? = null,

    val errorHeader: String? = null,

    val errorMessage: String? = null,

    val errorCode: String? = null,

    val serviceCoinStatus: String? = null,

    val coinCurrency: String? = null,

    val coinBalance: String? = null,

    val coinRate: String? = null,

    val coinUsed: String? = null,

    val coinAmount: String? = null,

    val paymentAmount: Double? = null,
)
