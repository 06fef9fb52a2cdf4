package authentication

import app.response.ApiResponse2
import serialization.SerializedName2

/**
 * Same shape as AuthenticationRemainTimesEntity; absent keys leave fields null.
 */
class AuthenticationRemainTimesInfoEntity : ApiResponse2() {

    @SerializedName2("refToken")
    var refToken: String? = null
        private set

    @SerializedName2("remainTimes")
    var remainTimes: Int? = null
        private set
}
