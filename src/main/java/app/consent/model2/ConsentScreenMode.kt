package app.consent.model2

/**
 * Mode in which consents are updated.
 */
enum class ConsentScreenMode {
    /**
     * Two modes only, so a when over this enum is exhaustive with both.
     */
    COLLECTION,

    MANAGE
}
