/*
 * Carries the answer to a mobile OTP validation; Gson maps each JSON key in SerializedName onto
 * the matching constructor property.
 */
package authentication

import app.response.ApiResponse2
import com.google.gson.annotations.SerializedName

data class AuthenticationOtpMobileValidationEntity(
    @SerializedName("refToken")
    var refToken: String,
    @SerializedName("remainTimes")
    var remainTimes: Int,
    @SerializedName("tokenId")
    var tokenId: String,
    @SerializedName("scope")
    var scope: String
) : ApiResponse2()
