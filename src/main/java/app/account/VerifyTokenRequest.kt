/*
 * Gson body carrying one required string under the verifyToken JSON key.
 */
package app.account

import com.google.gson.annotations.SerializedName

data class VerifyTokenRequest(

        @SerializedName("verifyToken")
        private var verifyToken: String

)
