/*
 * Pairs a flag, false by default, with ConsentData entries, empty by default.
 */
package consent.model

data class ConsentList(
        var allowConsentFlag: Boolean = false,
        var consentInfo: List<ConsentData> = listOf()
)
