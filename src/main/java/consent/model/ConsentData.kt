/*
 * Describes one consent entry, where accepted defaults to null, which differs from false, and
 * texts default to empty.
 */
package consent.model

data class ConsentData(
    var index: Int = 0,
    var accepted: Boolean? = null,
    var consentType: String? = "",
    var consentVersion: Double? = 0.0,
    var consentName: String? = "",
    var title: String? = "",
    var body: String? = "",
    var confirmRejectMsg: ConsentConfirmReject? = null
)
