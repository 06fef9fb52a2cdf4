/*
 * Carries an SMS OTP check: the session, the code the user entered, a reference token, an update
 * type and the consent entries to record. Gson writes it with keys matching the property names.
 */
package app.consent.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson writes the nested consentCollectionInfo list as a JSON array of ConsentCollectionInfo
 * objects, each with its own three keys.
 */
data class CustomerConsentOtpSmsValidationRequest(@field:SerializedName("sessionId")
                                                  val sessionId: String,
                                                  @field:SerializedName("otpCode")
                                                  val otpCode: String,
                                                  @field:SerializedName("refToken")
                                                  val refToken: String,
                                                  @field:SerializedName("updateType")
                                                  val updateType: String,
                                                  @field:SerializedName("consentCollectionInfo")
                                                  val consentCollectionInfo: List<ConsentCollectionInfo>
) {
    /**
     * Nested entries print through ConsentCollectionInfo.toString, so the whole list shows inline.
     */
    override fun toString(): String {
        return "CustomerConsentOtpSmsValidationRequest(sessionId=$sessionId, otpCode=$otpCode, refToken=$refToken, updateType=$updateType, consentCollectionInfo=$consentCollectionInfo)"
    }
}
