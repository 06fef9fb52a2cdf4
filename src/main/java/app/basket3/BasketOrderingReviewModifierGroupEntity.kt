/*
 * Gson-mapped modifier group in an ordering review, with group id, name, total price and
 * sub-items, every field nullable and defaulting to null.
 */
package app.basket3

import com.google.gson.annotations.SerializedName

data class BasketOrderingReviewModifierGroupEntity(
    @SerializedName("groupId") val groupId: String? = null,
    @SerializedName("groupName") val groupName: String? = null,
    @SerializedName("groupTotalPrice") val groupTotalPrice: Double? = null,
    @SerializedName("subItems") val subItems: List<BasketOrderingReviewSubItemsEntity>? = null
)
