package app.basket3

import app.contract.SerializedName2

/**
 * Every field defaults to null, so an instance can be built with no arguments and callers must
 * null-check each field, including subItems.
 */
data class BasketOrderingReviewModifierGroupEntity(
    @SerializedName2("groupId") val groupId: String? = null,
    @SerializedName2("groupName") val groupName: String? = null,
    @SerializedName2("groupTotalPrice") val groupTotalPrice: Double? = null,
    @SerializedName2("subItems") val subItems: List<BasketOrderingReviewSubItemsEntity>? = null
)
