/*
 * Gson target for the shop section, read from the keys shopId and name; a missing key leaves its
 * property null.
 */
package app.transaction.detail

import com.google.gson.annotations.SerializedName

data class TransactionDetailShopEntity(
        @SerializedName("shopId")
        var shopId: String? = null,

        @SerializedName("name")
        var name: String? = null
)
