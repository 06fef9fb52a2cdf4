/*
 * One modifier entry with unit price, quantity and summed price values.
 */
package app.order.merchant

data class ModifierGroupItem(
    val id: String?,
    val name: String?,
    val price: Double?,
    val quantity: Int?,
    val sumItemPrice: Double?,
    val sumItemPriceOfMenu: Double?
)
