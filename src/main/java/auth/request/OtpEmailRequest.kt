/*
 * Groups tokenUUID, otpCode and refToken, all non-null strings, into one Gson-mapped object whose
 * JSON keys match the property names.
 */
package auth.request

import com.google.gson.annotations.SerializedName

data class OtpEmailRequest(
    @SerializedName(value = "tokenUUID") private var tokenUUID: String,
    @SerializedName(value = "otpCode") private var otpCode: String,
    @SerializedName(value = "refToken") private var refToken: String
) {
    override fun toString(): String {
        return "AuthenticationOtpEmailRequest(tokenUUID=$tokenUUID, otpCode=$otpCode, refToken=$refToken)"
    }
}
