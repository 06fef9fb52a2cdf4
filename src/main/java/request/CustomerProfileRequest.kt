/*
 * Request body for customer profile data in which every property is an optional string that
 * defaults to null.
 */
package request

import com.google.gson.annotations.SerializedName

/**
 * Callers can pass any subset of named arguments. Dates, versions and gender are plain strings,
 * and no format is checked here.
 */
data class CustomerProfileRequest(
    @SerializedName("userStatus") val userStatus: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("middleName") val middleName: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("birthDate") val birthDate: String? = null,
    @SerializedName("tcAcceptVersion") val tcAcceptVersion: String? = null,
    @SerializedName("registerChannel") val registerChannel: String? = null,
    @SerializedName("gender") val gender: String? = null
)
