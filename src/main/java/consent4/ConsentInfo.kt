/*
 * Mutable record of one consent: its type, version, name, status, content, acceptance message and
 * rejection text.
 */
package consent4

data class ConsentInfo(
    var consentType: String = "",
    var consentVersion: Double = 0.0,
    var consentName: String = "",
    var consentStatus: Boolean = false,
    var content: Content = Content(),
    var consentConfirmAcceptMsg: ConsentConfirmAcceptMsg = ConsentConfirmAcceptMsg(),
    var rejectDesc: String = ""
)
