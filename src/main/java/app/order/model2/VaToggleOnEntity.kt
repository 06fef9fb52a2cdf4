/*
 * Gson-parsed toggle-on payload; each amount stays null when its JSON key is absent.
 */
package app.order.model2

import com.google.gson.annotations.SerializedName

data class VaToggleOnEntity(
        @SerializedName("vaAmount") var vaAmount: Double? = null,
        @SerializedName("paymentAmount") var paymentAmount: Double? = null
)
