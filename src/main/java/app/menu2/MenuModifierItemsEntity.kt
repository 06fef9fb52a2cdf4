/*
 * Holds one choosable modifier item with its price, formatted price text and state flags.
 */
package app.menu2

/**
 * A new item starts enabled and unselected.
 */
data class MenuModifierItemsEntity(
    var itemId : Long = 0L,
    var name: String = "",
    var price: Double = 0.0,
    var isOffline : Boolean = false,
    var isSelect : Boolean = false,
    var isEnable : Boolean = true,
    var itemPriceFormat: String = ""
)
