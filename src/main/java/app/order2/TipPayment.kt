package app.order2

import com.google.gson.annotations.SerializedName

/**
 * The tip payment part of an order detail response; every field is null when its key is missing.
 */
data class TipPayment(
    @SerializedName("title") val title: String? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("body") val body: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("category") val category: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("actionUrl") val actionUrl: String? = null
)
