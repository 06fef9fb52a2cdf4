/*
 * Holds a consent OTP SMS validation answer; every parameter has a default, so the class gets a
 * no-argument constructor that Gson can call before setting fields.
 */
package authentication

import app.response.ApiResponse2
import com.google.gson.annotations.SerializedName

data class CustomerConsentOtpSmsValidationEntity(
    @SerializedName("refToken")
    val refToken: String? = null,
    @SerializedName("remainTimes")
    val remainTimes: Int? = null,
    // Read from the "sessionId" key.
    @SerializedName("sessionId")
    val tokenId: String? = null
) : ApiResponse2()
