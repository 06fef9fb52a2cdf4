/*
 * Holds one product id, which MartOrderConfirmMapper fills from each item entity.
 */
package app.basket3

data class MartOrderConfirmItem(
        val productId: Int? = null
)
