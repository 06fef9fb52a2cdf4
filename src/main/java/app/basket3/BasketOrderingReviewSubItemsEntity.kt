package app.basket3

import app.serialization.SerializedName2

/**
 * Wire form of a sub-item; every field is nullable, so keys missing from the response stay null.
 */
data class BasketOrderingReviewSubItemsEntity(
        @SerializedName2("itemId")
        val itemId: String? = null,
        @SerializedName2("itemName")
        val itemName: String? = null,
        @SerializedName2("itemPrice")
        val itemPrice: Double? = null,
        @SerializedName2("quantity")
        val quantity: Int? = null,
        @SerializedName2("sumItemPrice")
        val sumItemPrice: Double? = null
)
