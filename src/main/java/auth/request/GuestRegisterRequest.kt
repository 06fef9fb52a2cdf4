/*
 * Wraps a single deviceId string in a Gson-mapped object under the JSON key deviceId.
 */
package auth.request

import com.google.gson.annotations.SerializedName

data class GuestRegisterRequest(
    @SerializedName(value = "deviceId") private var deviceId: String
) {
    override fun toString(): String {
        return "GuestRegisterRequest(deviceId=$deviceId)"
    }
}
