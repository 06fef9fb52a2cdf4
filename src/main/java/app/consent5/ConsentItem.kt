/*
 * Gson-mapped consent entry. Every constructor parameter has a default, so Kotlin also emits a
 * no-arg constructor. Gson can build the object through it, so keys missing from the JSON keep
 * these defaults rather than becoming null.
 */
package app.consent5

import com.google.gson.annotations.SerializedName

class ConsentItem(
    // Index Consent Info
    @SerializedName("index")
    var index: Int = 0,
    @SerializedName("accepted")
    var accepted: Boolean? = null,
    // Consent Type
    @SerializedName("consentType")
    var consentType: String? = "",
    // Consent Version
    @SerializedName("consentVersion")
    var consentVersion: Double? = 0.0,
    // Consent Name
    @SerializedName("consentName")
    var consentName: String? = "",
    // Consent Title
    @SerializedName("title")
    var title: String? = "",
    // Consent Body
    @SerializedName("body")
    var body: String? = "",
    @SerializedName("confirmRejectMsg")
    var confirmRejectMsg: ConfirmRejectMessage? = null
)
