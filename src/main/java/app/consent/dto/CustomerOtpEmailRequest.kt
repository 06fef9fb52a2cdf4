/*
 * Wraps a single verify token as the JSON body {"verifyToken": ...} for an email OTP request.
 */
package app.consent.dto

import com.google.gson.annotations.SerializedName

data class CustomerOtpEmailRequest(@field:SerializedName("verifyToken")
                                   val verifyToken: String) {
    override fun toString(): String {
        return "CustomerOtpEmailRequest(verifyToken=$verifyToken)"
    }
}
