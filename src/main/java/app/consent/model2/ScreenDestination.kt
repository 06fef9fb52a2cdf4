package app.consent.model2

/**
 * Navigation targets within the application.
 */
enum class ScreenDestination {
    /**
     * Declaration order sets ordinals; reordering changes them.
     */
    BASKET,

    HOME_LANDING,

    MY_ORDER,

    TIP_PAYMENT,

    ORDER_TRACKING,

    INBOX_NOTIFICATION
}
