package app.consent5

import ee.SerializedName2

class ConsentItem(
    // Index Consent Info
    @SerializedName2("index")
    var index: Int = 0,
    @SerializedName2("accepted")
    var accepted: Boolean? = null,
    // Consent Type
    @SerializedName2("consentType")
    var consentType: String? = "",
    // Consent Version
    @SerializedName2("consentVersion")
    var consentVersion: Double? = 0.0,
    // Consent Name
    @SerializedName2("consentName")
    var consentName: String? = "",
    // Consent Title
    @SerializedName2("title")
    var title: String? = "",
    // Consent Body
    @SerializedName2("body")
    var body: String? = "",
    @SerializedName2("confirmRejectMsg")
    var confirmRejectMsg: ConfirmRejectMessage? = null
)
