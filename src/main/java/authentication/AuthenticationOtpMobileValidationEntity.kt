package authentication

import app.response.ApiResponse2
import serialization.SerializedName2

/**
 * All four fields are required and non-null, unlike the scope entity.
 */
data class AuthenticationOtpMobileValidationEntity(
    @SerializedName2("refToken")
    var refToken: String,
    @SerializedName2("remainTimes")
    var remainTimes: Int,
    @SerializedName2("tokenId")
    var tokenId: String,
    @SerializedName2("scope")
    var scope: String
) : ApiResponse2()
