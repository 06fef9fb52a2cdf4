/*
 * Gson-mapped sub-item that matches the display row field for field, except that every value is
 * nullable and defaults to null when the JSON lacks it.
 */
package app.basket3

import com.google.gson.annotations.SerializedName

data class BasketOrderingReviewSubItemsEntity(
        @SerializedName("itemId")
        val itemId: String? = null,
        @SerializedName("itemName")
        val itemName: String? = null,
        @SerializedName("itemPrice")
        val itemPrice: Double? = null,
        @SerializedName("quantity")
        val quantity: Int? = null,
        @SerializedName("sumItemPrice")
        val sumItemPrice: Double? = null
)
