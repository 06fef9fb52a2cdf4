package app.transaction.detail

import app.contract.SerializedName2

/**
 * Both fields default to null, unlike TransactionDetailShop, whose defaults are empty strings.
 */
data class TransactionDetailShopEntity(
        @SerializedName2("shopId")
        var shopId: String? = null,

        @SerializedName2("name")
        var name: String? = null
)
