/*
 * Holds one product line inside PlaceOrderRequest: the product's id, name and note, its quantity
 * and its prices.
 */
package app.basket.dto

import com.google.gson.annotations.SerializedName

/**
 * productPrice, productTotalPrice and originalProductPrice are all supplied by the caller; none is
 * derived from another or from quantity here.
 */
class ProductLine(
    @SerializedName("productId") private val productId: Long,
    @SerializedName("productName") private val productName: String,
    @SerializedName("productNote") private val productNote: String,
    @SerializedName("quantity") private val quantity: Int,
    @SerializedName("productPrice") private val productPrice: Double,
    @SerializedName("productTotalPrice") private val productTotalPrice: Double,
    @SerializedName("originalProductPrice") private val originalProductPrice: Double
)
