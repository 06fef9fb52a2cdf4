/*
 * Holds a chosen modifier group for ordering: the group id and its picked sub-items with
 * quantities, without prices.
 */
package app.basket.dto

import com.google.gson.annotations.SerializedName

data class ModifierGroupRequest(
    @SerializedName("groupId") private val groupId: String,
    @SerializedName("subItems") private val subItems: List<ModifierSubItemRequest>
)
