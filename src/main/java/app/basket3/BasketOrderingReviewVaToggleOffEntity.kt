/*
 * Gson-parsed VA amount and payment amount, each left null when its key is missing from the JSON.
 */
package app.basket3

import com.google.gson.annotations.SerializedName

data class BasketOrderingReviewVaToggleOffEntity(
    @SerializedName("vaAmount") val vaAmount: Double? = null,
    @SerializedName("paymentAmount") val paymentAmount: Double? = null
)
