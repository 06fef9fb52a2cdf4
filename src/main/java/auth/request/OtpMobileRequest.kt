package auth.request

import ee.c_2

/**
 * Same fields as OtpEmailRequest; only the class and toString name tell them apart.
 */
data class OtpMobileRequest(
    @c_2(value = "tokenUUID") private var tokenUUID: String,
    @c_2(value = "otpCode") private var otpCode: String,
    @c_2(value = "refToken") private var refToken: String
) {
    override fun toString(): String {
        return "AuthenticationOtpMobileRequest(tokenUUID=$tokenUUID, otpCode=$otpCode, refToken=$refToken)"
    }
}
