/*
 * Wraps a single email string in a Gson-mapped object whose only JSON key is email.
 */
package auth.request

import com.google.gson.annotations.SerializedName

data class EmailAddressRequest(
    @SerializedName(value = "email") private var email: String
) {
    override fun toString(): String {
        return "AuthenticationEmailAddressRequest(email=$email)"
    }
}
