/*
 * Gson-mapped result of an order confirmation: order id, authorize URL, transaction id and the
 * item list, each left null when the JSON omits it. MartOrderConfirmMapper turns it into a
 * MartOrderConfirm.
 */
package app.basket3

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName

data class MartOrderConfirmEntity(
        @SerializedName("orderId")
        val orderId: String? = null,
        @SerializedName("authorizeUrl")
        val authorizeUrl: String? = null,
        @SerializedName("transactionId")
        val transactionId: String? = null,
        @SerializedName("items")
        val items: List<MartOrderConfirmItemEntity>? = null
) : BaseEntity()
