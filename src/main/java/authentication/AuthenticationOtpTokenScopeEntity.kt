/*
 * Holds an OTP token scope answer read by Gson; every property starts null and stays null when the
 * JSON lacks its key.
 */
package authentication

import app.response.ApiResponse2
import com.google.gson.annotations.SerializedName

class AuthenticationOtpTokenScopeEntity : ApiResponse2() {

    /**
     * Private setters leave these values read-only for callers, while Gson still writes them
     * through field reflection.
     */
    @SerializedName("refToken")
    var refToken: String? = null
        private set

    @SerializedName("remainTimes")
    var remainTimes: Int? = null
        private set

    @SerializedName("tokenId")
    var tokenId: String? = null
        private set

    @SerializedName("scope")
    var scope: String? = null
        private set
}
