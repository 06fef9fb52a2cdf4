/*
 * Carries one basket item by numeric id with an optional note and a quantity, but no modifier
 * groups.
 */
package app.basket.dto

import com.google.gson.annotations.SerializedName

data class BasketItemRequest(
        @SerializedName("itemId") val itemId: Long,
        @SerializedName("itemNote") val itemNote: String?,
        @SerializedName("itemQuantity") val itemQuantity: Int
)
