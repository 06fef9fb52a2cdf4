package app.consent.model2

/**
 * Visibility state: shown or hidden.
 */
enum class DisplayState {
    /**
     * Two states only, so exhaustive checks need just DISPLAY and HIDE.
     */
    DISPLAY,

    HIDE
}
