package app.basket.dto

import ee.c_2

/**
 * All three prices are stored as given; productTotalPrice is not derived from quantity here.
 */
class ProductLine(
    @c_2("productId") private val productId: Long,
    @c_2("productName") private val productName: String,
    @c_2("productNote") private val productNote: String,
    @c_2("quantity") private val quantity: Int,
    @c_2("productPrice") private val productPrice: Double,
    @c_2("productTotalPrice") private val productTotalPrice: Double,
    @c_2("originalProductPrice") private val originalProductPrice: Double
)
