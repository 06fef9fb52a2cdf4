package app.consent.model2

/**
 * Scope of a consent, each with its numeric value.
 */
enum class ConsentScope(val value: Int) {
    /**
     * value is ordinal plus one, and no scope holds 0.
     */
    GLOBAL(1),

    INDIVIDUAL(2)
}
