/*
 * Basket data parsed by Gson: the shop with its coordinates kept as strings, the item list, total
 * quantity, driver note and promo. Each field is nullable and defaults to null, so a key missing
 * from the JSON stays null.
 */
package app.basket3

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName

data class BasketEntity(
    @SerializedName("basketId") val basketId: String? = null,
    @SerializedName("shopId") val shopId: String? = null,
    @SerializedName("shopName") val shopName: String? = null,
    @SerializedName("shopLat") val shopLat: String? = null,
    @SerializedName("shopLng") val shopLng: String? = null,
    @SerializedName("totalQuantity") val totalQuantity: Int? = null,
    @SerializedName("items") val items: List<ItemEntity>? = null,
    @SerializedName("driverNote") val driverNote: String? = null,
    @SerializedName("promo") val promo: PromoEntity? = null
) : BaseEntity()
