/*
 * Gson-mapped modifier group with its id, name, total price and item list; every field is null
 * when its key is absent.
 */
package app.order2

import com.google.gson.annotations.SerializedName

data class ModifierGroupEntity(
    @SerializedName("groupId") val groupId: String? = null,
    @SerializedName("groupName") val groupName: String? = null,
    @SerializedName("groupTotalPrice") val groupTotalPrice: Double? = null,
    @SerializedName("subItems") val subItems: List<ModifierGroupItemEntity>? = null
)
