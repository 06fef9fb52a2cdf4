package authentication

import app.response.ApiResponse2
import serialization.SerializedName2

/**
 * Same five keys as AuthenticationTokenEntity; both date-times stay raw strings, never parsed
 * here.
 */
class AuthenticationTokenInfoEntity : ApiResponse2() {

    @SerializedName2("refToken")
    var refToken: String? = null
        private set

    @SerializedName2("tokenUUID")
    var tokenUUID: String? = null
        private set

    @SerializedName2("expireDateTime")
    var expireDateTime: String? = null
        private set

    @SerializedName2("issueDateTime")
    var issueDateTime: String? = null
        private set

    @SerializedName2("validDuration")
    var validDuration: Int? = null
        private set
}
