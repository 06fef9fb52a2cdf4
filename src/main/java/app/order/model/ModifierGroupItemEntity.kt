/*
 * Gson model of one modifier item. The JSON keys itemId, itemName and itemPrice map to fields of
 * the same names, while ModifierGroupItem calls them id, name and price.
 */
package app.order.model

import com.google.gson.annotations.SerializedName

data class ModifierGroupItemEntity(
    @SerializedName("itemId") val itemId: String? = null,
    @SerializedName("itemName") val itemName: String? = null,
    @SerializedName("itemPrice") val itemPrice: Double? = null,
    @SerializedName("quantity") val quantity: Int? = null,
    @SerializedName("sumItemPrice") val sumItemPrice: Double? = null,
    @SerializedName("sumItemPriceOfMenu") val sumItemPriceOfMenu: Double? = null
)
