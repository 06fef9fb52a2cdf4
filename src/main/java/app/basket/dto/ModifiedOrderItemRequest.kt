/*
 * Holds one checkout line: item id, optional price and note, quantity and optional modifier
 * groups.
 */
package app.basket.dto

import com.google.gson.annotations.SerializedName

/**
 * modifierGroups is written under the singular key "modifierGroup"; a null price, note or group
 * list is left out under Gson defaults.
 */
class ModifiedOrderItemRequest(
    @SerializedName("itemId") private val itemId: Long,
    @SerializedName("itemPrice") private val itemPrice: Double?,
    @SerializedName("itemNote") private val itemNote: String?,
    @SerializedName("itemQuantity") private val itemQuantity: Int,
    @SerializedName("modifierGroup") private val modifierGroups: List<ModifierGroupItem>?,
)
