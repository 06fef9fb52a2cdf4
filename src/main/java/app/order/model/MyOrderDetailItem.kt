/*
 * Holds one ordered menu line with the same fields as MyOrderDetailItemEntity but no JSON keys,
 * and every value is nullable with no default, so callers must pass each one.
 */
package app.order.model

data class MyOrderDetailItem(
        val quantity: Int?,
        val menuName: String?,
        val menuTotalPrice: Double?,
        val menuNote: String?,
        val menuId: String?,
        val menuPrice: Double?,
        val sumMenuPrice: Double?,
        val itemsTotalPrice: Double?,
        val modifierGroup: List<ModifierGroup>?
)
