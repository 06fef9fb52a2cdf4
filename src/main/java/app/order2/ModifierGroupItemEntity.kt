/*
 * Gson-mapped entry of a modifier group holding its unit price, quantity and the summed prices
 * read from sumItemPrice and sumItemPriceOfMenu, all nullable.
 */
package app.order2

import com.google.gson.annotations.SerializedName

data class ModifierGroupItemEntity(
    @SerializedName("itemId") val itemId: String? = null,
    @SerializedName("itemName") val itemName: String? = null,
    @SerializedName("itemPrice") val itemPrice: Double? = null,
    @SerializedName("quantity") val quantity: Int? = null,
    @SerializedName("sumItemPrice") val sumItemPrice: Double? = null,
    @SerializedName("sumItemPriceOfMenu") val sumItemPriceOfMenu: Double? = null
)
