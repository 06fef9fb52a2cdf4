/*
 * Pairs a flag with a nullable ConsentInfoData list and optional error header, message and code.
 */
package consent.model

data class ConsentValidate(
        var allowConsentFlag: Boolean = false,
        var consentInfo: List<ConsentInfoData>? = null,
        var errorHeader: String? = null,
        var errorMessage: String? = null,
        var errorCode: String? = null
)
