/*
 * One ordered menu line with its quantity, prices, note and nested modifier groups.
 */
package app.order.merchant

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
