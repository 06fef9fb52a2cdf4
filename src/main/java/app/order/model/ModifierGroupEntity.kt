/*
 * Gson model of a modifier group read from JSON. subItems holds ModifierGroupItemEntity values,
 * and every field defaults to null.
 */
package app.order.model

import com.google.gson.annotations.SerializedName

data class ModifierGroupEntity(
    @SerializedName("groupId") val groupId: String? = null,
    @SerializedName("groupName") val groupName: String? = null,
    @SerializedName("groupTotalPrice") val groupTotalPrice: Double? = null,
    @SerializedName("subItems") val subItems: List<ModifierGroupItemEntity>? = null
)
