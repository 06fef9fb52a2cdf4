/*
 * Holds one optional basket identifier, defaulting to an empty string.
 */
package app.promotion2

data class BasketPromotion(
    val basketId: String? = ""

)
