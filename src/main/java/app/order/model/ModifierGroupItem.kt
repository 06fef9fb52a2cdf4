/*
 * Holds one modifier item's id, name, price, quantity and summed prices; every field is private
 * and nullable.
 */
package app.order.model

data class ModifierGroupItem(
    private val id: String?,
    private val name: String?,
    private val price: Double?,
    private val quantity: Int?,
    private val sumItemPrice: Double?,
    private val sumItemPriceOfMenu: Double?
)
