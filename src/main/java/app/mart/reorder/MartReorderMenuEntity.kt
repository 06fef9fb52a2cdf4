package app.mart.reorder

import app.contract.SerializedName2

/**
 * Each wire key equals its property name. itemQuantity is non-null and defaults to 0 when not
 * passed.
 */
data class MartReorderMenuEntity(
    @SerializedName2("itemId")
    var itemId: String? = null,
    @SerializedName2("itemName")
    var itemName: String? = null,
    @SerializedName2("itemPrice")
    var itemPrice: Double? = null,
    @SerializedName2("itemNote")
    var itemNote: String? = null,
    @SerializedName2("itemQuantity")
    var itemQuantity: Int = 0
)
