/*
 * Result of confirming a basket: orderId and authorizeUrl are required, while the error fields,
 * out-of-order items and redirect data default to empty.
 */
package app.basket3

data class BasketConfirm(
    val orderId: String,
    val authorizeUrl: String,
    val errorHeader: String = "",
    val errorMessage: String = "",
    val errorCode: String = "",
    val outOfOrderItems: List<BasketConfirmItem> = emptyList(),
    val redirectType: String = "",
    val tokenId: String = "",
    val applicationName: String = ""
)
