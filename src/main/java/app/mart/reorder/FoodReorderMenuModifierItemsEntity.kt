/*
 * JSON form of one modifier option, with id, name, quantity and price all nullable and null by
 * default.
 */
package app.mart.reorder

import com.google.gson.annotations.SerializedName

data class FoodReorderMenuModifierItemsEntity(
    @SerializedName("itemId")
    val itemId : String? = null,
    @SerializedName("itemName")
    val itemName : String? = null,
    @SerializedName("quantity")
    val quantity : Int? = null,
    @SerializedName("price")
    val price : Double? = null)
