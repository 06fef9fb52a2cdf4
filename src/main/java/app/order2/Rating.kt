package app.order2

import com.google.gson.annotations.SerializedName

/**
 * The rating part of an order detail response; every field is null when its key is missing.
 */
data class Rating(
    @SerializedName("flag") val flag: Boolean? = null,
    @SerializedName("amount") val amount: Double? = null,
    @SerializedName("label") val label: String? = null
)
