/*
 * Model form of a reorder basket, with the same fields as the entity, but mutable, with public
 * limit and amount values and model menu items.
 */
package app.mart.reorder

data class FoodReorderResponse(
    var basketId: String? = null,
    var shopId: Long? = null,
    var shopName: String? = null,
    var shopLat: Double? = null,
    var shopLng: Double? = null,
    var items: List<FoodReorderMenu>? = listOf(),
    var errorFlag: Boolean? = false,
    var orderItemLimit: String? = null,
    var orderAmount: String? = null)
