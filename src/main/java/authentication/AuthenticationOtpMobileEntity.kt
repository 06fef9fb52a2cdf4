/*
 * Carries the answer to a mobile OTP request; Gson fills each property from the JSON key in its
 * SerializedName, on top of the ApiResponse2 base.
 */
package authentication

import app.response.ApiResponse2
import com.google.gson.annotations.SerializedName

data class AuthenticationOtpMobileEntity(
    @SerializedName("refToken")
    var refToken: String,
    @SerializedName("expireDateTime")
    var expireDateTime: String,
    @SerializedName("validDuration")
    var validDuration: Int,
    @SerializedName("issueDateTime")
    var issueDateTime: String,
    @SerializedName("tokenUUID")
    var tokenUUID: String
) : ApiResponse2()
