package app.consent.model2

/**
 * Whether a customer is an existing or a new one.
 */
enum class CustomerStatus {
    /**
     * Declaration order sets each constant's ordinal.
     */
    EXISTING,

    NEW
}
