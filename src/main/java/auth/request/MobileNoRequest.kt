/*
 * Wraps a single mobileNo string in a Gson-mapped object under the JSON key mobileNo.
 */
package auth.request

import com.google.gson.annotations.SerializedName

data class MobileNoRequest(
    @SerializedName(value = "mobileNo") private var mobileNo: String
) {
    override fun toString(): String {
        return "AuthenticationMobileNoRequest(mobileNo=$mobileNo)"
    }
}
