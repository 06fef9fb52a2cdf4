package app.consent.model2

/**
 * Which floating widgets are shown.
 */
enum class FloatingWidgetType {
    ORDER_PENDING_FLOATING,

    BASKET_BUTTON,

    /**
     * BOTH and NOTHING are constants of their own, not combinations of the other two.
     */
    BOTH,

    NOTHING
}
