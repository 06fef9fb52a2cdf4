/*
 * Request body for a history page; a default Gson omits a null offset.
 */
package transaction

import com.google.gson.annotations.SerializedName

data class TransactionHistoryRequest(
    @SerializedName("pagingOffset") private val pagingOffset: Int?,
)
