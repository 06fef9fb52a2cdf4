/*
 * Plain mutable item model with the same fields as MartReorderMenuEntity but no JSON key
 * annotations.
 */
package app.mart.reorder

data class MartReorderMenu(
    var itemId: String? = null,
    var itemName: String? = null,
    var itemPrice: Double? = null,
    var itemNote: String? = null,
    var itemQuantity: Int = 0
)
