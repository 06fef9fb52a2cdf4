/*
 * Carries consent type, version and name, with nested ContentData text and a ConsentConfirmReject.
 */
package consent.model

data class ConsentInfoData(
        var consentType: String? = "",
        var consentVersion: Double? = 0.0,
        var consentName: String? = "",
        var content: ContentData? = null,
        var confirmRejectMsg: ConsentConfirmReject? = null
)
