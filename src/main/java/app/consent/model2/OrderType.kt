package app.consent.model2

/**
 * Kind of transaction: delivery or order.
 */
enum class OrderType {
    /**
     * Reordering these constants changes their ordinals and compareTo results.
     */
    DELIVERY,

    ORDER
}
