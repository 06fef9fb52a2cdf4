package app.basket3

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName

/**
 * Each property is bound through SerializedName to the key of the same name. basket is a list here.
 */
data class BasketTransactionEntity(
    @SerializedName("service") val service: String? = null,
    @SerializedName("basket") val basket: List<BasketEntity>? = null,
    @SerializedName("orderItemLimit") val orderItemLimit: String? = null,
    @SerializedName("orderAmount") val orderAmount: String? = null
) : BaseEntity()
