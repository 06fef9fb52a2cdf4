/*
 * Holds one plain checkout line: item id, quantity, and an optional price and note, with no
 * modifier groups.
 */
package app.basket.dto

import com.google.gson.annotations.SerializedName

/**
 * Under Gson defaults, a null itemPrice or itemNote is left out of the JSON.
 */
class OrderItemRequest(
    @SerializedName("itemId") private val itemId: Long,
    @SerializedName("itemPrice") private val itemPrice: Double?,
    @SerializedName("itemNote") private val itemNote: String?,
    @SerializedName("itemQuantity") private val itemQuantity: Int,
)
