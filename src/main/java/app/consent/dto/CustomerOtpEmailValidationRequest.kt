/*
 * Carries an email OTP check as a Gson body: the token UUID, the entered code, a reference token
 * and the verify token.
 */
package app.consent.dto

import com.google.gson.annotations.SerializedName

/**
 * Uses the same four JSON keys as OtpVerificationRequest, but as a data class its fields are
 * public and it gains equals, copy and componentN.
 */
data class CustomerOtpEmailValidationRequest(@field:SerializedName("tokenUUID")
                                             val tokenUUID: String,
                                             @field:SerializedName("otpCode")
                                             val otpCode: String,
                                             @field:SerializedName("refToken")
                                             val refToken: String,
                                             @field:SerializedName("verifyToken")
                                             val verifyToken: String
) {
    override fun toString(): String {
        return "CustomerOtpEmailValidationRequest(tokenUUID=$tokenUUID, otpCode=$otpCode, refToken=$refToken, verifyToken=$verifyToken)"
    }
}
