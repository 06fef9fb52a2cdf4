/*
 * Holds a modifier option picked by id and quantity, with no price; as a data class it compares by
 * value.
 */
package app.basket.dto

import com.google.gson.annotations.SerializedName

data class ModifierSubItemRequest(
    @SerializedName("itemId") private val itemId: String,
    @SerializedName("quantity") private val quantity: Int
)
