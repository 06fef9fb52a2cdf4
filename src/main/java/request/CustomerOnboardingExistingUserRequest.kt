/*
 * Request body that Gson serializes under the listed keys: token and device ID are required, and
 * the other device details may be null.
 */
package request

import com.google.gson.annotations.SerializedName

/**
 * Gson skips null properties by default, so unset device details are left out of the JSON.
 */
data class CustomerOnboardingExistingUserRequest(

    @SerializedName("tokenId") val tokenId: String,
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("brand") val brand: String?,
    @SerializedName("model") val model: String?,
    @SerializedName("os") val os: String?,
    @SerializedName("jailbreak") val jailbreak: String?,
    @SerializedName("appVersion") val appVersion: String?

)
