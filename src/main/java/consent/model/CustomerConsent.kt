/*
 * Carries a single non-null updateType string that is empty by default.
 */
package consent.model

data class CustomerConsent(
        var updateType: String = ""
)
