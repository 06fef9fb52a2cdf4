/*
 * Mutable data holder for one menu modifier option, with its price and its selection and
 * availability flags.
 */
package app.order4

data class MenuModifierItems(
    var id: Long = 0,
    var name: String = "",
    var price: Double = 0.0,
    var isOffline: Boolean = false,
    var isSelect: Boolean = false,
    var isEnable: Boolean = true,
    var itemPriceFormat: String = ""
)
