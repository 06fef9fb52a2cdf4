/*
 * Holds optional delivery distance, duration and price, each defaulting to null.
 */
package app.merchant.model

data class DeliveryInfo(
        val distance: String? = null,
        val duration: String? = null,
        val price: Int? = null)
