package app.order.model2

import app.basket3.SmallOrderFeeEntity
import app.entity3.BaseEntity
import app.serialization.SerializedName2

/**
 * Every field is nullable and defaults to null, so a key missing from the payload stays null.
 * Whoever reads this must choose its own fallback.
 */
data class OrderCalculateDto(
    @SerializedName2("orderAmount") val orderAmount: Double? = null,
    @SerializedName2("ddDiscount") val ddDiscount: Double? = null,
    @SerializedName2("ddDiscountExcludeVat") val ddDiscountExcludeVat: Double? = null,
    @SerializedName2("dsDiscount") val dsDiscount: Double? = null,
    @SerializedName2("merchantCostDD") val merchantCostDD: Double? = null,
    @SerializedName2("merchantCostDS") val merchantCostDS: Double? = null,
    @SerializedName2("price") val price: Double? = null,
    @SerializedName2("deliveryPriceTotal") val deliveryPriceTotal: Double? = null,
    @SerializedName2("estimatePrice") val estimatePrice: Double? = null,
    @SerializedName2("merchantSubsidy") val merchantSubsidy: Double? = null,
    @SerializedName2("discountAmount") val discountAmount: Double? = null,
    @SerializedName2("specialDiscount") val specialDiscount: Double? = null,
    @SerializedName2("totalAmount") val totalAmount: Double? = null,
    @SerializedName2("discountFor") val discountFor: String? = null,
    @SerializedName2("subsidizedPriceConfig") val subsidizedPriceConfig: Int? = null,
    @SerializedName2("priceMode") val priceMode: String? = null,
    @SerializedName2("vaBalance") val vaBalance: Double? = null,
    @SerializedName2("vaCurrency") val vaCurrency: String? = null,
    @SerializedName2("vaToggleOn") val vaToggleOn: VaToggleOnEntity? = null,
    @SerializedName2("vaToggleOff") val vaToggleOff: VaToggleOffEntity? = null,
    @SerializedName2("smallOrderFee") val smallOrderFee: SmallOrderFeeEntity? = null
) : BaseEntity() {
    // This replaces the data-class toString. It lists every constructor field, including the
    // nested entities.
    override fun toString(): String {
        return "OrderCalculateEntity(orderAmount=$orderAmount, ddDiscount=$ddDiscount, " +
            "ddDiscountExcludeVat=$ddDiscountExcludeVat, dsDiscount=$dsDiscount, " +
            "merchantCostDD=$merchantCostDD, merchantCostDS=$merchantCostDS, price=$price, " +
            "deliveryPriceTotal=$deliveryPriceTotal, estimatePrice=$estimatePrice, " +
            "merchantSubsidy=$merchantSubsidy, discountAmount=$discountAmount, " +
            "specialDiscount=$specialDiscount, totalAmount=$totalAmount, discountFor=$discountFor, " +
            "subsidizedPriceConfig=$subsidizedPriceConfig, priceMode=$priceMode, vaBalance=$vaBalance, " +
            "vaCurrency=$vaCurrency, vaToggleOn=$vaToggleOn, vaToggleOff=$vaToggleOff, " +
            "smallOrderFee=$smallOrderFee)"
    }
}
