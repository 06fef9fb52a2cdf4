/*
 * Holds one consent entry (its type, a numeric version and whether consent was given). A list of
 * these is sent inside the SMS OTP validation request, under JSON keys that match the property
 * names.
 */
package app.consent.dto

import com.google.gson.annotations.SerializedName

data class ConsentCollectionInfo(@field:SerializedName("consentType")
                                          val consentType: String,
                                 @field:SerializedName("consentVersion")
                                          val consentVersion: Double,
                                 @field:SerializedName("consentStatus")
                                          val consentStatus: Boolean
) {
    override fun toString(): String {
        return "ConsentCollectionInfoValidationRequest(consentType=$consentType, consentVersion=$consentVersion, consentStatus=$consentStatus)"
    }
}
