package app.basket3

import app.entity3.BaseEntity
import app.serialization.SerializedName2

/**
 * Every field is nullable with a null default, so absent response keys stay null.
 */
data class NordeVelConfirmEntity(
        @SerializedName2("orderId")
        val orderId: String? = null,
        @SerializedName2("authorizeUrl")
        val authorizeUrl: String? = null,
        @SerializedName2("transactionId")
        val transactionId: String? = null,
        @SerializedName2("items")
        val items: List<NordeVelConfirmItemEntity>? = null
) : BaseEntity()
