/*
 * Holds token information read by Gson; setters are private, so the values can only be filled by
 * Gson reflection.
 */
package authentication

import app.response.ApiResponse2
import com.google.gson.annotations.SerializedName

class AuthenticationTokenInfoEntity : ApiResponse2() {

    @SerializedName("refToken")
    var refToken: String? = null
        private set

    @SerializedName("tokenUUID")
    var tokenUUID: String? = null
        private set

    @SerializedName("expireDateTime")
    var expireDateTime: String? = null
        private set

    @SerializedName("issueDateTime")
    var issueDateTime: String? = null
        private set

    /**
     * Stays null when the key is absent, so callers must check before using the number.
     */
    @SerializedName("validDuration")
    var validDuration: Int? = null
        private set
}
