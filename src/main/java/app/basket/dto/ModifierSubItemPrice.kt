/*
 * Gives the price of one chosen modifier option: unit price, quantity and a sum supplied by the
 * caller.
 */
package app.basket.dto

import com.google.gson.annotations.SerializedName

/**
 * sumItemPrice is stored as passed and is not derived here; itemId is a String, unlike the Long
 * ids of order lines.
 */
class ModifierSubItemPrice(
    @SerializedName("itemId") private val itemId: String,
    @SerializedName("itemPrice") private val itemPrice: Double,
    @SerializedName("quantity") private val quantity: Int,
    @SerializedName("sumItemPrice") private val sumItemPrice: Double
)
