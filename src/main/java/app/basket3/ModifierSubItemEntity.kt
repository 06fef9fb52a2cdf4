/*
 * Gson-mapped sub item; an absent itemId or quantity key stays null.
 */
package app.basket3

import com.google.gson.annotations.SerializedName

data class ModifierSubItemEntity(
    @SerializedName("itemId")
    val itemId: String? = null,
    @SerializedName("quantity")
    val quantity: Int? = null
)
