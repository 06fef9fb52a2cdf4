/*
 * Page of transaction entities with pagination data, read through Gson from the "transactions" and
 * "pagination" keys.
 */
package app.transaction.data

import app.entity3.BaseEntity
import app.pagination.PaginationEntity
import com.google.gson.annotations.SerializedName

data class TransactionHistoryEntity(
    @SerializedName("transactions")
    var transactions: List<TransactionEntity>? = null,
    @SerializedName("pagination")
    var pagination: PaginationEntity? = null
) : BaseEntity(){
    /**
     * Labels the transactions property as transactionEntityList in the output.
     */
    override fun toString(): String = "TransactionHistoryEntity(transactionEntityList=${transactions}, pagination=${pagination})"
}
