package app.basket3

import app.contract.SerializedName2

/**
 * The annotated keys are itemId, itemNote and itemQuantity, which differ from the property names;
 * renaming a property leaves its key as annotated.
 */
data class ItemEntity(
    @SerializedName2("itemId") val itemsId: Long? = null,
    @SerializedName2("itemNote") val itemsNote: String? = null,
    @SerializedName2("itemQuantity") val itemsQuantity: Int? = null,
    @SerializedName2("modifierGroup") val modifierGroup: List<ModifierGroupEntity>? = null
)
