/*
 * Gson-parsed toggle-off payload; paymentAmount stays null when the JSON omits it.
 */
package app.order.model2

import com.google.gson.annotations.SerializedName

data class VaToggleOffEntity(
        @SerializedName("paymentAmount") var paymentAmount: Double? = null
)
