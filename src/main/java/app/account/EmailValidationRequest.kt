/*
 * Single-field Gson body whose email defaults to an empty string when omitted.
 */
package app.account

import com.google.gson.annotations.SerializedName

data class EmailValidationRequest(
        @SerializedName("email")
        private var email: String? = ""
)
