package app.basket3

import app.contract.SerializedName2
import app.entity3.BaseEntity

/**
 * The properties are var with null defaults, so they can be assigned after construction.
 */
data class BasketConfirmEntity(
    @SerializedName2("orderId") var orderId: String? = null,
    @SerializedName2("authorizeUrl") var authorizeUrl: String? = null,
    @SerializedName2("items") var items: List<BasketConfirmOutOfMenuItemEntity>? = null
) : BaseEntity()
