/*
 * Gson-decoded reorder item, each field bound to its JSON key.
 */
package app.mart.reorder

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so a missing itemQuantity key leaves 0.
 */
data class MartReorderMenuEntity(
    @SerializedName("itemId")
    var itemId: String? = null,
    @SerializedName("itemName")
    var itemName: String? = null,
    @SerializedName("itemPrice")
    var itemPrice: Double? = null,
    @SerializedName("itemNote")
    var itemNote: String? = null,
    @SerializedName("itemQuantity")
    var itemQuantity: Int = 0
)
