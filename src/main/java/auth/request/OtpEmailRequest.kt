package auth.request

import ee.c_2

/**
 * Same fields as OtpMobileRequest; only the class and toString name tell them apart.
 */
data class OtpEmailRequest(
    @c_2(value = "tokenUUID") private var tokenUUID: String,
    @c_2(value = "otpCode") private var otpCode: String,
    @c_2(value = "refToken") private var refToken: String
) {
    override fun toString(): String {
        return "AuthenticationOtpEmailRequest(tokenUUID=$tokenUUID, otpCode=$otpCode, refToken=$refToken)"
    }
}
