package request

import ee.c_2

/**
 * Every field defaults to null, so callers set only what they need; tcAcceptVersion is a String
 * here, unlike CustomerTermCondVersionRequest.
 */
data class CustomerProfileRequest(
    @c_2("userStatus") val userStatus: String? = null,
    @c_2("title") val title: String? = null,
    @c_2("firstName") val firstName: String? = null,
    @c_2("middleName") val middleName: String? = null,
    @c_2("lastName") val lastName: String? = null,
    @c_2("email") val email: String? = null,
    @c_2("birthDate") val birthDate: String? = null,
    @c_2("tcAcceptVersion") val tcAcceptVersion: String? = null,
    @c_2("registerChannel") val registerChannel: String? = null,
    @c_2("gender") val gender: String? = null
)
