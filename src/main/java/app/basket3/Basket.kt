/*
 * Holds one shop's basket as nullable fields with its items, note and promo; every field defaults
 * to null, and it extends BaseEntity.
 */
package app.basket3

import app.entity3.BaseEntity

data class Basket(

	val basketId: String? = null,

	val shopId: String? = null,

	val shopName: String? = null,

	val shopLat: String? = null,

	val shopLng: String? = null,

	val totalQuantity: Int? = null,

	val items: List<Item>? = null,

	val driverNote: String? = null,

	val promo: Promo? = null
) : BaseEntity()
