/*
 * JSON form of one reordered menu item, with its modifier groups nested as entity lists.
 */
package app.mart.reorder

import com.google.gson.annotations.SerializedName

/**
 * Quantity defaults to 0 and modifierGroup to an empty list, while id, name, price and note may be
 * null.
 */
data class FoodReorderMenuEntity(
    @SerializedName("itemId")
    var itemId: String? = null ,
    @SerializedName("itemName")
    var itemName: String? = null,
    @SerializedName("itemPrice")
    var itemPrice: Double? = null,
    @SerializedName("itemNote")
    var itemNote: String? = null,
    @SerializedName("itemQuantity")
    var itemQuantity: Int = 0,
    @SerializedName("modifierGroup")
    var modifierGroup: List<FoodReorderMenuModifierEntity> = listOf()
)
