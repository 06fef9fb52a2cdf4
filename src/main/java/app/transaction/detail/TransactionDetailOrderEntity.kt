/*
 * Gson target for the order section, read from the keys orderId and date; a missing key leaves its
 * property null.
 */
package app.transaction.detail

import com.google.gson.annotations.SerializedName

data class TransactionDetailOrderEntity(
        @SerializedName("orderId")
        var orderId: String? = null,

        @SerializedName("date")
        var date: String? = null
)
