/*
 * Mutable counterpart of MartReorderEntity with the same fields and defaults, but without Gson key
 * annotations and with items typed as MartReorderMenu.
 */
package app.mart.reorder

data class MartReorderResponse(
    var basketId: String? = null,
    var shopId: Long? = null,
    var shopName: String? = null,
    var shopLat: Double? = null,
    var shopLng: Double? = null,
    var items: List<MartReorderMenu>? = emptyList(),
    var errorFlag: Boolean? = false,
    var orderItemLimit: String? = null,
    var orderAmount: String? = null
)
