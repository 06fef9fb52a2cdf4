/*
 * Request body carrying a single reference code string.
 */
package transaction

import com.google.gson.annotations.SerializedName

data class TransactionDetailRequest(
    @SerializedName("refCode") private val refCode: String,
)
