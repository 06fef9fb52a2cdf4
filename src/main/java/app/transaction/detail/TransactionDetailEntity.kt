/*
 * Holds a transaction detail response as four sections read by Gson: the transaction itself, the
 * shop, the payment and the order.
 */
package app.transaction.detail

import com.google.gson.annotations.SerializedName
import app.entity3.BaseEntity
import app.transaction.TransactionEntity

/**
 * Any section missing from the JSON stays null, so callers must null-check each one before use.
 */
data class TransactionDetailEntity(
        @SerializedName("transaction")
        var transaction: TransactionEntity? = null,

        @SerializedName("shop")
        var shop: TransactionDetailShopEntity? = null,

        @SerializedName("payment")
        var payment: TransactionDetailPaymentEntity? = null,

        @SerializedName("order")
        var order: TransactionDetailOrderEntity? = null
) : BaseEntity()
