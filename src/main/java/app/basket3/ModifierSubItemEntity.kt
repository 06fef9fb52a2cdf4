package app.basket3

import app.annotation3.SerializedName2

/**
 * Both fields default to null, so an absent key yields null.
 */
data class ModifierSubItemEntity(
    @SerializedName2("itemId")
    val itemId: String? = null,
    @SerializedName2("quantity")
    val quantity: Int? = null
)
