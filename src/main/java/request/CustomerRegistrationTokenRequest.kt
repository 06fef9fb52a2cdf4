/*
 * Request body whose three properties are all non-null.
 */
package request

import com.google.gson.annotations.SerializedName

/**
 * The platform travels as a boolean, while jailbreak is a string.
 */
data class CustomerRegistrationTokenRequest(
    @SerializedName("registrationToken") val registrationToken: String,
    @SerializedName("isIOS") val isIOS: Boolean,
    @SerializedName("jailbreak") val jailbreak: String
)
