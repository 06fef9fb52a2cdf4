package app.consent.model2

/**
 * Notification categories, each with its numeric value.
 */
enum class NotificationType(val value: Int) {
    /**
     * value runs 1 to 6 and is always ordinal plus one.
     */
    PROMOTION(1),

    ANNOUNCEMENT(2),

    E_RECEIPT(3),

    ONBOARD(4),

    ORDER_TRACKING(5),

    OTHERS(6)
}
