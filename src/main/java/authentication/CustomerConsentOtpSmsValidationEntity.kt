package authentication

import app.response.ApiResponse2
import serialization.SerializedName2

/**
 * All fields default to null, so a no-argument constructor also exists.
 */
data class CustomerConsentOtpSmsValidationEntity(
    @SerializedName2("refToken")
    val refToken: String? = null,
    @SerializedName2("remainTimes")
    val remainTimes: Int? = null,
    // Read from the "sessionId" key.
    @SerializedName2("sessionId")
    val tokenId: String? = null
) : ApiResponse2()
