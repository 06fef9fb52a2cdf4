package app.basket3

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName string repeats its property name, and both fields default to null.
 */
data class BasketOrderingReviewVaToggleOnEntity(

    @SerializedName("vaAmount")
    val vaAmount: Double? = null,

    @SerializedName("paymentAmount")
    val paymentAmount: Double? = null,
)
