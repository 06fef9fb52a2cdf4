/*
 * One consent entry in a consent request: its type, version number and status.
 */
package customer.request

import com.google.gson.annotations.SerializedName

data class CustomerConsentRequestData(
        @SerializedName("consentType") var consentType: String,
        @SerializedName("consentVersion") var consentVersion: Double,
        @SerializedName("consentStatus") var consentStatus: Boolean,
)
