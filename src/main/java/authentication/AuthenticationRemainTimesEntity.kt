package authentication

import app.response.ApiResponse2
import com.google.gson.annotations.SerializedName

/**
 * An absent remainTimes key leaves null, not zero; check before comparing.
 */
class AuthenticationRemainTimesEntity : ApiResponse2() {

    @SerializedName("refToken")
    var refToken: String? = null
        private set

    @SerializedName("remainTimes")
    var remainTimes: Int? = null
        private set
}

/** The name OtpApi gives the customer email OTP validation answer. */
typealias CustomerDetailEntity = AuthenticationRemainTimesEntity
