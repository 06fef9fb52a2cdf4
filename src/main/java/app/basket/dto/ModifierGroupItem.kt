/*
 * Holds a priced modifier group: its id, a group total and its priced sub-items.
 */
package app.basket.dto

import com.google.gson.annotations.SerializedName

/**
 * groupTotalPrice is sent as given and is not computed from subItems here.
 */
class ModifierGroupItem(
    @SerializedName("groupId") private val groupId: String,
    @SerializedName("groupTotalPrice") private val groupTotalPrice: Double,
    @SerializedName("subItems") private val subItems: List<ModifierSubItemPrice>
)
