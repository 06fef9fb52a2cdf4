/*
 * Gson data class for one chosen modifier item, carrying itemPrice, quantity and sumItemPrice as
 * separate values, none derived here.
 */
package app.basket.dto

import com.google.gson.annotations.SerializedName

data class BasketConfirmMenuModifierItemRequest(
        @SerializedName("itemId") val itemId: String,
        @SerializedName("itemName") val itemName: String,
        @SerializedName("itemPrice") val itemPrice: Double,
        @SerializedName("quantity") val quantity: Int,
        @SerializedName("sumItemPrice") val sumItemPrice: Double
)
