/*
 * Gson target for merchant amounts whose JSON keys match the property names; each Double is
 * nullable and defaults to null, so an absent key stays null rather than becoming 0.0.
 */
package mart

import com.google.gson.annotations.SerializedName

data class MartMyOrderMerchantEntity(
        @field:SerializedName("merchantCostMDR") val merchantCostMDR: Double? = null,
        @field:SerializedName("merchantCostLS") val merchantCostLS: Double? = null,
        @field:SerializedName("logisticDiscountAmt") val logisticDiscountAmt: Double? = null,
        @field:SerializedName("merchantCostGP") val merchantCostGP: Double? = null,
        @field:SerializedName("gpAmount") val gpAmount: Double? = null,
        @field:SerializedName("specialDiscount") val specialDiscount: Double? = null
)
