package app.transaction.detail

import app.contract.SerializedName2
import app.entity3.BaseEntity
import app.transaction.TransactionEntity

/**
 * Every section defaults to null, so a missing transaction, shop, payment or order must be
 * null-checked.
 */
data class TransactionDetailEntity(
        @SerializedName2("transaction")
        var transaction: TransactionEntity? = null,

        @SerializedName2("shop")
        var shop: TransactionDetailShopEntity? = null,

        @SerializedName2("payment")
        var payment: TransactionDetailPaymentEntity? = null,

        @SerializedName2("order")
        var order: TransactionDetailOrderEntity? = null
) : BaseEntity()
