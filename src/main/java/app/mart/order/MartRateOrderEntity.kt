/*
 * Gson model for the rider-rating JSON; missing keys leave the matching property null.
 */
package app.mart.order

import com.google.gson.annotations.SerializedName

data class MartRateOrderEntity (
    @SerializedName("canRateRider")
    val canRateRider: Boolean? = null,
    @SerializedName("tipAmount")
    val tipAmount: Double? = null,
    @SerializedName("buttonLabel")
    val buttonLabel: String? = null
)
