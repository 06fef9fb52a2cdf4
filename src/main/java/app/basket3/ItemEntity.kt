/*
 * Gson-mapped basket item; the JSON keys itemId, itemNote and itemQuantity fill the properties
 * itemsId, itemsNote and itemsQuantity.
 */
package app.basket3

import com.google.gson.annotations.SerializedName

data class ItemEntity(
    @SerializedName("itemId") val itemsId: Long? = null,
    @SerializedName("itemNote") val itemsNote: String? = null,
    @SerializedName("itemQuantity") val itemsQuantity: Int? = null,
    @SerializedName("modifierGroup") val modifierGroup: List<ModifierGroupEntity>? = null
)
