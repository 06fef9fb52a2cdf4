/*
 * Holds the refToken and remainTimes values from a response; each stays null until Gson finds its
 * key.
 */
package authentication

import app.response.ApiResponse2
import com.google.gson.annotations.SerializedName

class AuthenticationRemainTimesInfoEntity : ApiResponse2() {

    @SerializedName("refToken")
    var refToken: String? = null
        private set

    @SerializedName("remainTimes")
    var remainTimes: Int? = null
        private set
}
