package authentication

import app.response.ApiResponse2
import serialization.SerializedName2

/**
 * No defaults, so every key is required; vars let callers overwrite fields afterwards.
 */
data class AuthenticationOtpMobileEntity(
    @SerializedName2("refToken")
    var refToken: String,
    @SerializedName2("expireDateTime")
    var expireDateTime: String,
    @SerializedName2("validDuration")
    var validDuration: Int,
    @SerializedName2("issueDateTime")
    var issueDateTime: String,
    @SerializedName2("tokenUUID")
    var tokenUUID: String
) : ApiResponse2()
