/*
 * Describes the order-calculation JSON that Gson turns into an object. Each property maps to the
 * key named in its SerializedName annotation, and every property is nullable with a null default,
 * so a key absent from the response is left as null. The object carries pricing, virtual-account
 * and small-order-fee data but no error or coin fields.
 */
package app.order.model2

import app.basket3.SmallOrderFeeEntity
import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName

/**
 * The keys equal the property names, but renaming a property does not change its JSON key, because
 * Gson matches the annotation value; nested objects are parsed into their own entity types.
 */
data class OrderCalculateDto(
    @SerializedName("orderAmount") val orderAmount: Double? = null,
    @SerializedName("ddDiscount") val ddDiscount: Double? = null,
    @SerializedName("ddDiscountExcludeVat") val ddDiscountExcludeVat: Double? = null,
    @SerializedName("dsDiscount") val dsDiscount: Double? = null,
    @SerializedName("merchantCostDD") val merchantCostDD: Double? = null,
    @SerializedName("merchantCostDS") val merchantCostDS: Double? = null,
    @SerializedName("price") val price: Double? = null,
    @SerializedName("deliveryPriceTotal") val deliveryPriceTotal: Double? = null,
    @SerializedName("estimatePrice") val estimatePrice: Double? = null,
    @SerializedName("merchantSubsidy") val merchantSubsidy: Double? = null,
    @SerializedName("discountAmount") val discountAmount: Double? = null,
    @SerializedName("specialDiscount") val specialDiscount: Double? = null,
    @SerializedName("totalAmount") val totalAmount: Double? = null,
    @SerializedName("discountFor") val discountFor: String? = null,
    @SerializedName("subsidizedPriceConfig") val subsidizedPriceConfig: Int? = null,
    @SerializedName("priceMode") val priceMode: String? = null,
    @SerializedName("vaBalance") val vaBalance: Double? = null,
    @SerializedName("vaCurrency") val vaCurrency: String? = null,
    @SerializedName("vaToggleOn") val vaToggleOn: VaToggleOnEntity? = null,
    @SerializedName("vaToggleOff") val vaToggleOff: VaToggleOffEntity? = null,
    @SerializedName("smallOrderFee") val smallOrderFee: SmallOrderFeeEntity? = null
) : BaseEntity() {
    // Prints every property under the label OrderCalculateEntity rather than the class name, with
    // unset values shown as null.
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
