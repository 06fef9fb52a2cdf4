package app.consent.model2

/**
 * User mode: normal or guest.
 */
enum class UserMode {
    /**
     * Two modes only, so a when over this enum is exhaustive with both.
     */
    NORMAL,

    GUEST
}
