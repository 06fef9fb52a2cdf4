/*
 * Describes one basket item by numeric id, with its note, its quantity and an optional list of
 * ModifierGroupRequest entries.
 */
package app.basket.dto

import com.google.gson.annotations.SerializedName

data class BasketItemModifierRequest(
        @SerializedName("itemId") val itemId: Long,
        @SerializedName("itemNote") val itemNote: String?,
        @SerializedName("itemQuantity") val itemQuantity: Int,
        @SerializedName("modifierGroup") val modifierGroup: List<ModifierGroupRequest>?
)
