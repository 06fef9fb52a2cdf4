package authentication

import app.response.ApiResponse2
import serialization.SerializedName2

/**
 * Mirrors AuthenticationOtpMobileValidationEntity, but every field is nullable and read-only from
 * outside.
 */
class AuthenticationOtpTokenScopeEntity : ApiResponse2() {

    @SerializedName2("refToken")
    var refToken: String? = null
        private set

    @SerializedName2("remainTimes")
    var remainTimes: Int? = null
        private set

    @SerializedName2("tokenId")
    var tokenId: String? = null
        private set

    @SerializedName2("scope")
    var scope: String? = null
        private set
}
